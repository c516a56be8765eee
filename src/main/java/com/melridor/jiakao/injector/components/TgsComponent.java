package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.TgsModule;
import com.melridor.jiakao.module.member.tg.TgsActivity;

import dagger.Component;

/**
 * Activity-scoped component of the user's team list; needs an ApplicationComponent and a TgsModule.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = TgsModule.class
)
public interface TgsComponent {
  void inject(TgsActivity activity);
}
