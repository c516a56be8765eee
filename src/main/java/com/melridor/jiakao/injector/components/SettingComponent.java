package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.SettingModule;
import com.melridor.jiakao.module.member.setting.SettingActivity;

import dagger.Component;

/**
 * Activity-scoped; building it requires an ApplicationComponent in addition to a SettingModule.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = SettingModule.class
)
public interface SettingComponent {
  void inject(SettingActivity activity);
}
