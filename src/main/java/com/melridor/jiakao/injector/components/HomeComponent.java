/*
 * Declares a @PerActivity component, depending on ApplicationComponent and using HomeModule, whose
 * inject fills a HomeActivity's injected fields.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.HomeModule;
import com.melridor.jiakao.module.home.HomeActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = HomeModule.class
)
public interface HomeComponent {
  void inject(HomeActivity activity);
}
