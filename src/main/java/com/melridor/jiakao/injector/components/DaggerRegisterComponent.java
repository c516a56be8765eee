/*
 * Gives RegisterActivity its presenter. build() checks that both RegisterModule and
 * ApplicationComponent were given, and the constructor calls initialize. initialize chains the bus
 * provider into the module's presenter factory, wraps that factory in DoubleCheck and passes it to
 * the members injector. inject then fills an activity from that chain.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.RegisterModule;
import com.melridor.jiakao.injector.modules.RegisterModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.register.RegisterActivity;
import com.melridor.jiakao.module.member.register.RegisterActivity_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects RegisterActivity (the registration screen); each instance of this component keeps one presenter.
 */
@SuppressWarnings({"all"})
public final class DaggerRegisterComponent implements RegisterComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  // Only build() calls this, always with itself, so the assertion can fail only through misuse
  // inside this class, and it is skipped unless assertions are enabled.
  private DaggerRegisterComponent(Builder builder) {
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
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            // A null from getRxBus() becomes a NullPointerException whenever this provider is
            // asked for the bus, not when the component is built.
            return Preconditions.checkNotNull(
                applicationComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Reads getRxBusProvider immediately, so it relies on the assignment above having run first.
    this.providePresenterProvider =
        DoubleCheck.provider(RegisterModule_ProvidePresenterFactory.create(builder.registerModule, getRxBusProvider));

    // Built last because it takes the memoized presenter provider; the activity receives the same
    // presenter each time it is injected through this component.
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterModule registerModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the application component was never set.
     */
    public RegisterComponent build() {
      if (registerModule == null) {
        throw new IllegalStateException(RegisterModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterComponent(this);
    }

    /**
     * Null is rejected with a NullPointerException at this call; a second call before build()
     * replaces the earlier module.
     */
    public Builder registerModule(RegisterModule registerModule) {
      this.registerModule = Preconditions.checkNotNull(registerModule);
      return this;
    }

    /**
     * build() checks this value, and initialize copies it into the bus provider, so a change made
     * after build() does not reach the built component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
