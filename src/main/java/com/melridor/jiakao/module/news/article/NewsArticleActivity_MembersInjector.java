/*
 * Injects NewsArticleActivity for Dagger. The presenter provider given at creation is kept, and on
 * each injectMembers call it is handed to BaseActivity_MembersInjector.injectMPresenter along with
 * the target activity.
 */
package com.melridor.jiakao.module.news.article;

import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsArticleActivity_MembersInjector
        implements MembersInjector<NewsArticleActivity> {
    private final Provider<IBasePresenter> mPresenterProvider;

    public NewsArticleActivity_MembersInjector(Provider<IBasePresenter> mPresenterProvider) {
        // This check runs only when Java assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewsArticleActivity> create(
            Provider<IBasePresenter> mPresenterProvider) {
        return new NewsArticleActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewsArticleActivity instance) {
        if (instance == null) {
            // A null target fails fast here instead of reaching the base injector.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
