/*
 * Keeps the TgsActivity from construction and builds from it a TgsPresenter and a TeamAdapter with
 * LEVEL_TEAM, both marked @PerActivity.
 */
package com.melridor.jiakao.injector.modules;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.adapter.TeamAdapter;
import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.tg.TgsActivity;
import com.melridor.jiakao.module.member.tg.TgsPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Team list of the user's own referrals (我的团队): its presenter and member-row adapter.
 */
@Module
public class TgsModule {

    private final TgsActivity mView;

    public TgsModule(TgsActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        // Unlike TgModule and Tg3Module, no id is passed here; the presenter gets only the
        // activity.
        return new TgsPresenter(mView);
    }

    @PerActivity
    @Provides
    public BaseQuickAdapter provideAdapter() {
        return new TeamAdapter(mView, TeamAdapter.LEVEL_TEAM);
    }
}
