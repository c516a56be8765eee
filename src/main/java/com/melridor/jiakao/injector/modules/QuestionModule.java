/*
 * Stores the activity and four launch values at construction; when Dagger calls providePresenter
 * with a DaoSession and an RxBus, it takes the question and favorite DAOs from that session and
 * passes everything to a QuestionPresenter.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionPresenter;
import com.melridor.jiakao.rxbus.RxBus;

import java.util.ArrayList;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the question screen's presenter from the launch extras (subject, mode, chapter and the
 * optional id list) and the application's DAOs and bus.
 */
@Module
public class QuestionModule {

    private final QuestionActivity mView;
    private final int mKm;
    private final int mModel;
    private final int mItem;
    /**
     * Kept by reference with no copy, so changes made to the list before providePresenter runs are
     * visible in what the presenter receives.
     */
    private final ArrayList<Integer> mIds;

    public QuestionModule(QuestionActivity view, int km, int model, int item, ArrayList<Integer> ids) {
        mView = view;
        mKm = km;
        mModel = model;
        mItem = item;
        mIds = ids;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter(DaoSession daoSession, RxBus rxBus) {
        // Both DAOs come from the single DaoSession passed in, so they share that session.
        return new QuestionPresenter(mView, daoSession.getQuestionInfoDao(), daoSession.getFavoriteInfoDao(),
                rxBus, mKm, mModel, mItem, mIds);
    }
}
