package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.WxModule;
import com.melridor.jiakao.wxapi.WXPayEntryActivity;

import dagger.Component;

/**
 * Activity-scoped; building it requires an ApplicationComponent in addition to a WxModule.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = WxModule.class
)
public interface WxComponent {
  void inject(WXPayEntryActivity activity);
}
