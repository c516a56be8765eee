/*
 * Supplies the launcher presenter: get() forwards to LauncherModule.providePresenter, which builds
 * a LauncherPresenter around the module's activity, and the factory keeps no instance.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.module.base.IBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({"all"})
public final class LauncherModule_ProvidePresenterFactory implements Factory<IBasePresenter> {
  private final LauncherModule module;

  public LauncherModule_ProvidePresenterFactory(LauncherModule module) {
    assert module != null;
    this.module = module;
  }

  // A null presenter throws NullPointerException with the message below instead of reaching the
  // activity.
  @Override
  public IBasePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBasePresenter> create(LauncherModule module) {
    return new LauncherModule_ProvidePresenterFactory(module);
  }
}
