/*
 * Hands the component a presenter for the promotion-code screen: get() forwards to
 * CodeModule.providePresenter, which wraps the activity held by the module in a new CodePresenter.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.module.base.IBasePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for CodeModule.providePresenter.
 */
@SuppressWarnings({"all"})
public final class CodeModule_ProvidePresenterFactory implements Factory<IBasePresenter> {
  private final CodeModule module;

  public CodeModule_ProvidePresenterFactory(CodeModule module) {
    assert module != null;
    this.module = module;
  }

  // No instance is kept here; a null return is turned into a NullPointerException carrying the
  // message below.
  @Override
  public IBasePresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBasePresenter> create(CodeModule module) {
    return new CodeModule_ProvidePresenterFactory(module);
  }
}
