/*
 * Assembles LoginActivity's presenter around the application-wide RxBus. The builder must receive
 * a LoginModule and an ApplicationComponent. initialize then creates a factory that forwards to
 * the application component's getRxBus, passes it to the module's presenter factory, memoizes the
 * result with DoubleCheck and gives it to the activity's members injector. Nothing is created at
 * build time; the presenter and the bus lookup happen on the first inject.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.LoginModule;
import com.melridor.jiakao.injector.modules.LoginModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.login.LoginActivity;
import com.melridor.jiakao.module.member.login.LoginActivity_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects LoginActivity (the login screen); each instance of this component keeps one presenter.
 */
@SuppressWarnings({"all"})
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The bus is read from the application component, so every screen shares one instance.
    this.getRxBusProvider =
        new Factory<RxBus>() {
          // Captures the application component at initialize time; the forwarding factory itself
          // caches nothing and calls getRxBus on every get().
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Relies on getRxBusProvider being set on the statement above; the presenter receives the
    // provider and calls it only when it is first built.
    this.providePresenterProvider =
        DoubleCheck.provider(LoginModule_ProvidePresenterFactory.create(builder.loginModule, getRxBusProvider));

    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(LoginActivity activity) {
    // Repeated calls reuse the one presenter, so two login activities injected through the same
    // component share it.
    loginActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the application component was never set.
     */
    public LoginComponent build() {
      // The module is checked before the application component; a missing one produces
      // IllegalStateException with its class name.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
