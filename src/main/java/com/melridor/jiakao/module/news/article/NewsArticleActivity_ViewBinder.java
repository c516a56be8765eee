/*
 * Binds NewsArticleActivity's annotated views by creating a NewsArticleActivity_ViewBinding for
 * the target, finder and source, returned as the Unbinder.
 */
package com.melridor.jiakao.module.news.article;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsArticleActivity_ViewBinder implements ViewBinder<NewsArticleActivity> {
    @Override public Unbinder bind(Finder finder, NewsArticleActivity target, Object source) {
        return new NewsArticleActivity_ViewBinding<>(target, finder, source);
    }
}
