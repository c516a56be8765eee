/*
 * Declares a @PerActivity component that uses only NewsArticleModule, without an
 * ApplicationComponent dependency, to fill a NewsArticleActivity's fields.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.NewsArticleModule;
import com.melridor.jiakao.module.news.article.NewsArticleActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = NewsArticleModule.class
)
public interface NewsArticleComponent {
  void inject(NewsArticleActivity activity);
}
