/*
 * Keeps the Tg3Activity and an int id from construction; providePresenter hands both to a
 * Tg3Presenter, and provideAdapter builds a TeamAdapter on the activity with LEVEL_SECOND, both
 * marked @PerActivity.
 */
package com.melridor.jiakao.injector.modules;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.adapter.TeamAdapter;
import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.tg.Tg3Activity;
import com.melridor.jiakao.module.member.tg.Tg3Presenter;

import dagger.Module;
import dagger.Provides;

/**
 * Team list of the referrals of a first-level member: its presenter and member-row adapter.
 */
@Module
public class Tg3Module {

    private final Tg3Activity mView;
    private final int mId;

    public Tg3Module(Tg3Activity view, int id) {
        mView = view;
        mId = id;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        return new Tg3Presenter(mView, mId);
    }

    @PerActivity
    @Provides
    public BaseQuickAdapter provideAdapter() {
        // Only the level constant sets this adapter apart from those in TgModule (LEVEL_FIRST) and
        // TgsModule (LEVEL_TEAM); the construction is otherwise the same.
        return new TeamAdapter(mView, TeamAdapter.LEVEL_SECOND);
    }
}
