/*
 * Holds the article activity and an article id and combines them in a NewsArticlePresenter when
 * the component requests the presenter.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.news.article.NewsArticleActivity;
import com.melridor.jiakao.module.news.article.NewsArticlePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the article screen's presenter for the article id read from the launch intent.
 */
@Module
public class NewsArticleModule {

    private final NewsArticleActivity mView;
    private final int mNewsId;

    public NewsArticleModule(NewsArticleActivity view, int newsId) {
        mView = view;
        mNewsId = newsId;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        // The id comes first and the view second; @PerActivity binds the presenter to this
        // activity's component.
        return new NewsArticlePresenter(mNewsId, mView);
    }
}
