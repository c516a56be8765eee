package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.injector.modules.NewsMainModule;
import com.melridor.jiakao.module.news.main.NewsMainFragment;

import dagger.Component;

/**
 * Fragment-scoped; building it needs both an ApplicationComponent and a NewsMainModule instance.
 */
@PerFragment
@Component(
  dependencies = ApplicationComponent.class,
  modules = NewsMainModule.class
)
public interface NewsMainComponent {
  void inject(NewsMainFragment fragment);
}
