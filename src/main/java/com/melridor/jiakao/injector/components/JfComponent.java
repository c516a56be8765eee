/*
 * Declares a @PerActivity component combining JfModule with an ApplicationComponent dependency;
 * its inject method fills a JfActivity's injected fields.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.JfModule;
import com.melridor.jiakao.module.member.jf.JfActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = JfModule.class
)
public interface JfComponent {
  void inject(JfActivity activity);
}
