/*
 * Creates the points screen's presenter and its record adapter, both built around the same
 * JfActivity held since construction.
 */
package com.melridor.jiakao.injector.modules;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.adapter.JfRecordAdapter;
import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.jf.JfActivity;
import com.melridor.jiakao.module.member.jf.JfPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Points screen: its presenter and the adapter of the points records.
 */
@Module
public class JfModule {

    /**
     * The one activity reference that both provider methods share.
     */
    private final JfActivity mView;

    public JfModule(JfActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        return new JfPresenter(mView);
    }

    /**
     * Also activity-scoped; the adapter receives the activity directly rather than a separate
     * Context.
     */
    @PerActivity
    @Provides
    public BaseQuickAdapter provideAdapter() {
        return new JfRecordAdapter(mView);
    }
}
