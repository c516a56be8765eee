/*
 * Builds LauncherActivity's presenter from a LauncherModule alone. build() checks the module,
 * initialize wraps its presenter factory in DoubleCheck and hands that to the activity's members
 * injector, and inject fills the activity. The presenter is made on the first injection and cached
 * for this component.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.LauncherModule;
import com.melridor.jiakao.injector.modules.LauncherModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.launcher.LauncherActivity;
import com.melridor.jiakao.module.launcher.LauncherActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects LauncherActivity with its presenter; it needs no application component.
 */
@SuppressWarnings({"all"})
public final class DaggerLauncherComponent implements LauncherComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private MembersInjector<LauncherActivity> launcherActivityMembersInjector;

  private DaggerLauncherComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providePresenterProvider =
        DoubleCheck.provider(LauncherModule_ProvidePresenterFactory.create(builder.launcherModule));

    this.launcherActivityMembersInjector =
        LauncherActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(LauncherActivity activity) {
    // Every activity injected through one component receives the same presenter; a new component
    // from builder().launcherModule(...).build() gives a new one.
    launcherActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LauncherModule launcherModule;

    private Builder() {}

    public LauncherComponent build() {
      if (launcherModule == null) {
        throw new IllegalStateException(LauncherModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLauncherComponent(this);
    }

    /**
     * A null module throws NullPointerException here, so build() throws IllegalStateException only
     * when this was never called.
     */
    public Builder launcherModule(LauncherModule launcherModule) {
      this.launcherModule = Preconditions.checkNotNull(launcherModule);
      return this;
    }
  }
}
