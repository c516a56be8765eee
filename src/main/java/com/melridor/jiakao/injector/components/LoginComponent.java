/*
 * Declares a @PerActivity component built from LoginModule and an ApplicationComponent dependency;
 * inject fills the injected fields of a LoginActivity.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.LoginModule;
import com.melridor.jiakao.module.member.login.LoginActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = LoginModule.class
)
public interface LoginComponent {
  void inject(LoginActivity activity);
}
