/*
 * Keeps the NewsMainFragment given at construction and builds from it a NewsMainPresenter and a
 * ViewPagerAdapter, each marked @PerFragment.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.news.main.NewsMainFragment;
import com.melridor.jiakao.module.news.main.NewsMainPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the "find" tab's presenter and the pager adapter holding its news list pages.
 */
@Module
public class NewsMainModule {

    private final NewsMainFragment mView;

    public NewsMainModule(NewsMainFragment view) {
        mView = view;
    }

    @PerFragment
    @Provides
    public IBasePresenter provideMainPresenter() {
        return new NewsMainPresenter(mView);
    }

    @PerFragment
    @Provides
    public ViewPagerAdapter provideViewPagerAdapter() {
        // The child fragment manager ties the pager's page fragments to this fragment rather than
        // to the hosting activity.
        return new ViewPagerAdapter(mView.getChildFragmentManager());
    }
}
