/*
 * Supplies the DaoSession by first pulling a Context from its provider and handing it to
 * ApplicationModule.provideDaoSession, which opens the jiakao.db helper writable and starts a new
 * session on it.
 */
package com.melridor.jiakao.injector.modules;

import android.content.Context;

import com.melridor.jiakao.local.table.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class ApplicationModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDaoSessionFactory(
      ApplicationModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  // Each call fetches the Context and runs the module method again, so the factory itself keeps no
  // session; a null session throws NullPointerException with the message below.
  @Override
  public DaoSession get() {
    return Preconditions.checkNotNull(
        module.provideDaoSession(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(
      ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDaoSessionFactory(module, contextProvider);
  }
}
