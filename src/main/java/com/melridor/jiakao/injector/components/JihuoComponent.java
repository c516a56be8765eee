/*
 * Declares a @PerActivity component using JihuoModule and depending on ApplicationComponent;
 * inject fills the fields of a JihuoActivity passed to it.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.JihuoModule;
import com.melridor.jiakao.module.member.jihuo.JihuoActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = JihuoModule.class
)
public interface JihuoComponent {
  void inject(JihuoActivity activity);
}
