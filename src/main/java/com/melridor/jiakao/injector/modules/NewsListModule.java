/*
 * Holds the fragment and its news type from construction and turns them into a NewsListPresenter
 * and a NewsListAdapter, both marked @PerFragment.
 */
package com.melridor.jiakao.injector.modules;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.adapter.NewsListAdapter;
import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.news.newslist.NewsListFragment;
import com.melridor.jiakao.module.news.newslist.NewsListPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the paging presenter and the news-row adapter of one news list page.
 */
@Module
public class NewsListModule {

    private final NewsListFragment mView;
    private final int mNewsType;

    public NewsListModule(NewsListFragment view, int newsType) {
        mView = view;
        mNewsType = newsType;
    }

    @PerFragment
    @Provides
    public IBasePresenter providePresenter() {
        return new NewsListPresenter(mView, mNewsType);
    }

    @PerFragment
    @Provides
    public BaseQuickAdapter provideAdapter() {
        // getContext() is read only when the adapter is provided, so the fragment must be attached
        // by then; a detached fragment returns null here and the adapter receives that null.
        return new NewsListAdapter(mView.getContext());
    }
}
