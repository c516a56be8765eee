/*
 * Builds the app-wide object graph from one ApplicationModule: build() checks that the module is
 * set, the constructor wires three memoized providers, and the two getters hand out their cached
 * values. Each provider is wrapped in DoubleCheck, so the module's provide method runs at most
 * once per component instance, and later calls return the same object. The DaoSession provider is
 * fed the Context provider, which is why initialize assigns them in that order.
 */
package com.melridor.jiakao.injector.components;

import android.content.Context;

import com.melridor.jiakao.injector.modules.ApplicationModule;
import com.melridor.jiakao.injector.modules.ApplicationModule_ProvideContextFactory;
import com.melridor.jiakao.injector.modules.ApplicationModule_ProvideDaoSessionFactory;
import com.melridor.jiakao.injector.modules.ApplicationModule_ProvideRxBusFactory;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component; every provision is a singleton of this component instance, so all
 * screens share one DaoSession and one RxBus.
 */
@SuppressWarnings({"all"})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideContextProvider;

  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<RxBus> provideRxBusProvider;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because the DaoSession factory below takes this field; swapping the two would
    // hand it a null provider.
    this.provideContextProvider =
        DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));

    // The session opens the database on first get(), with the context provider above.
    this.provideDaoSessionProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideDaoSessionFactory.create(
                builder.applicationModule, provideContextProvider));

    this.provideRxBusProvider =
        DoubleCheck.provider(ApplicationModule_ProvideRxBusFactory.create(builder.applicationModule));
  }

  @Override
  public DaoSession getDaoSession() {
    // The first call creates the session; later calls, from any thread, return that same instance.
    return provideDaoSessionProvider.get();
  }

  @Override
  public RxBus getRxBus() {
    return provideRxBusProvider.get();
  }

  // Calling build() twice on one builder yields two components, each with its own DaoSession and
  // its own RxBus.
  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module was never set.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
