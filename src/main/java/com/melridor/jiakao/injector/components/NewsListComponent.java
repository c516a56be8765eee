/*
 * Declares the @PerFragment NewsListFragment component, pairing NewsListModule with an
 * ApplicationComponent dependency that DaggerNewsListComponent's builder requires before build.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.injector.modules.NewsListModule;
import com.melridor.jiakao.module.news.newslist.NewsListFragment;

import dagger.Component;

@PerFragment
@Component(
  dependencies = ApplicationComponent.class,
  modules = NewsListModule.class
)
public interface NewsListComponent {
  void inject(NewsListFragment fragment);
}
