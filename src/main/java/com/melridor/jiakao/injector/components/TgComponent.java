package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.TgModule;
import com.melridor.jiakao.module.member.tg.TgActivity;

import dagger.Component;

/**
 * Activity-scoped component of one member's team list; needs an ApplicationComponent and a TgModule.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = TgModule.class
)
public interface TgComponent {
  void inject(TgActivity activity);
}
