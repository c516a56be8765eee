/*
 * Declares a @PerFragment component that draws on JiakaoMainModule and an ApplicationComponent
 * dependency, exposing one inject method for JiakaoMainFragment's fields.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.injector.modules.JiakaoMainModule;
import com.melridor.jiakao.module.jiakao.main.JiakaoMainFragment;

import dagger.Component;

@PerFragment
@Component(
  dependencies = ApplicationComponent.class,
  modules = JiakaoMainModule.class
)
public interface JiakaoMainComponent {
  void inject(JiakaoMainFragment fragment);
}
