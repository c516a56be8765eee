package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.CodeModule;
import com.melridor.jiakao.module.member.code.CodeActivity;

import dagger.Component;

/**
 * Activity-scoped; building it requires an ApplicationComponent in addition to a CodeModule.
 */
@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = CodeModule.class
)
public interface CodeComponent {
  void inject(CodeActivity activity);
}
