package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.SettingsModule;
import com.melridor.jiakao.module.member.settings.SettingsActivity;

import dagger.Component;

/**
 * Activity-scoped; building it requires an ApplicationComponent in addition to a SettingsModule.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = SettingsModule.class
)
public interface SettingsComponent {
  void inject(SettingsActivity activity);
}
