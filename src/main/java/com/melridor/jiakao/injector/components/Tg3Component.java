package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.Tg3Module;
import com.melridor.jiakao.module.member.tg.Tg3Activity;

import dagger.Component;

/**
 * Activity-scoped component of a first-level member's team list; needs an ApplicationComponent and a Tg3Module.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = Tg3Module.class
)
public interface Tg3Component {
  void inject(Tg3Activity activity);
}
