/*
 * Keeps the TgActivity and an int id from construction; providePresenter passes both to a
 * TgPresenter, and provideAdapter builds a TeamAdapter with LEVEL_FIRST, both marked @PerActivity.
 */
package com.melridor.jiakao.injector.modules;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.adapter.TeamAdapter;
import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.tg.TgActivity;
import com.melridor.jiakao.module.member.tg.TgPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Team list of the referrals of one member (一级团队): its presenter and member-row adapter.
 */
@Module
public class TgModule {

    private final TgActivity mView;
    private final int mId;

    public TgModule(TgActivity view, int id) {
        mView = view;
        mId = id;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        return new TgPresenter(mView, mId);
    }

    @PerActivity
    @Provides
    public BaseQuickAdapter provideAdapter() {
        // LEVEL_FIRST here versus LEVEL_SECOND in Tg3Module is the only difference between the two
        // adapters' construction.
        return new TeamAdapter(mView, TeamAdapter.LEVEL_FIRST);
    }
}
