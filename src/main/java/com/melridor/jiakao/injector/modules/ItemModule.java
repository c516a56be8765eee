/*
 * Builds what one subject page fragment needs: a presenter fed with two DAOs taken from the shared
 * DaoSession, the RxBus and the km value, plus the list adapter.
 */
package com.melridor.jiakao.injector.modules;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.adapter.NewsListAdapter;
import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.jiakao.item.ItemFragment;
import com.melridor.jiakao.module.jiakao.item.ItemPresenter;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Provides one subject page's presenter (remote ads and recommendations, local badge counts) and
 * the adapter of its recommended list.
 */
@Module
public class ItemModule {
    private final ItemFragment mView;
    /**
     * Passed unchanged to ItemPresenter; the module does not read it anywhere else.
     */
    private final int km;

    public ItemModule(ItemFragment view, int km) {
        mView = view;
        this.km = km;
    }

    @PerFragment
    @Provides
    public IRxBusPresenter providePresenter(DaoSession daoSession, RxBus rxBus) {
        // Both DAOs come from the single application-wide session rather than from a page-local
        // one.
        return new ItemPresenter(mView, daoSession.getQuestionInfoDao(), daoSession.getFavoriteInfoDao(), rxBus, km);
    }

    @PerFragment
    @Provides
    public BaseQuickAdapter provideAdapter() {
        // getActivity() returns null while the fragment is detached, so this must run after the
        // fragment is attached.
        return new NewsListAdapter(mView.getActivity());
    }
}
