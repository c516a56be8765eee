package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.RequestModule;
import com.melridor.jiakao.module.member.jf.RequestActivity;

import dagger.Component;

/**
 * Activity-scoped; the exchange presenter takes the bus from the ApplicationComponent.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = RequestModule.class
)
public interface RequestComponent {
  void inject(RequestActivity activity);
}
