/*
 * Supplies the home presenter to the component by calling HomeModule.providePresenter on each
 * get(), so the presenter always wraps the HomeActivity the module was built with.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.module.base.IBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"all"})
public final class HomeModule_ProvidePresenterFactory implements Factory<IBasePresenter> {
  private final HomeModule module;

  public HomeModule_ProvidePresenterFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  // A null from the module becomes a NullPointerException with the message below.
  @Override
  public IBasePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBasePresenter> create(HomeModule module) {
    return new HomeModule_ProvidePresenterFactory(module);
  }
}
