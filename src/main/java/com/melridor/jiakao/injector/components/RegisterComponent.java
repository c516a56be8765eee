package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.RegisterModule;
import com.melridor.jiakao.module.member.register.RegisterActivity;

import dagger.Component;

/**
 * Activity-scoped; building it requires an ApplicationComponent in addition to a RegisterModule.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = RegisterModule.class
)
public interface RegisterComponent {
  void inject(RegisterActivity activity);
}
