/*
 * Declares the @PerActivity ModelActivity component, ModelModule plus an ApplicationComponent
 * dependency, which is why DaggerModelComponent's builder requires both before build.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.injector.modules.ModelModule;
import com.melridor.jiakao.module.jiakao.model.ModelActivity;

import dagger.Component;

@PerActivity
@Component(
  dependencies = ApplicationComponent.class,
  modules = ModelModule.class
)
public interface ModelComponent {
  void inject(ModelActivity activity);
}
