/*
 * Declares a @PerActivity component that uses only LauncherModule, with no ApplicationComponent
 * dependency, to fill a LauncherActivity's injected fields.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.LauncherModule;
import com.melridor.jiakao.module.launcher.LauncherActivity;

import dagger.Component;

@PerActivity
@Component(
  modules = LauncherModule.class
)
public interface LauncherComponent {
  void inject(LauncherActivity activity);
}
