package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.VipModule;
import com.melridor.jiakao.module.member.vip.VipActivity;

import dagger.Component;

/**
 * Activity-scoped; building it requires an ApplicationComponent in addition to a VipModule.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = VipModule.class
)
public interface VipComponent {
  void inject(VipActivity activity);
}
