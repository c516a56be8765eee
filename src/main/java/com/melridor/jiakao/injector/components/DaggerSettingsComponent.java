/*
 * Gives SettingsActivity a presenter built by SettingsModule from the ApplicationComponent's
 * RxBus. build() checks that both were supplied, and initialize links them in order: the bus
 * adapter first, then the memoized presenter factory, then the members injector. inject passes
 * each activity to that injector, so all activities injected through one component instance
 * receive the same presenter.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.SettingsModule;
import com.melridor.jiakao.injector.modules.SettingsModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.settings.SettingsActivity;
import com.melridor.jiakao.module.member.settings.SettingsActivity_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects SettingsActivity (the profile screen); each instance of this component keeps one presenter.
 */
@SuppressWarnings({"all"})
public final class DaggerSettingsComponent implements SettingsComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private DaggerSettingsComponent(Builder builder) {
    assert builder != null;
    // Only build() calls this, always passing itself, so the builder is never null; the assert is
    // skipped unless assertions are enabled.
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
            // Calls getRxBus() afresh on every get() and throws NullPointerException with the
            // shown message if the application component returns null.
            return Preconditions.checkNotNull(
                applicationComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Ordered after the bus provider because create takes the field's current value; in the
    // reverse order the factory would be handed null.
    this.providePresenterProvider =
        DoubleCheck.provider(SettingsModule_ProvidePresenterFactory.create(builder.settingsModule, getRxBusProvider));

    // Depends on providePresenterProvider, so it must stay the last assignment.
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SettingsActivity activity) {
    settingsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingsModule settingsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the application component was never set.
     */
    public SettingsComponent build() {
      // The module is checked first, so when neither value was set the exception names
      // SettingsModule.
      if (settingsModule == null) {
        throw new IllegalStateException(SettingsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException; a repeated call before build() replaces
     * the stored module.
     */
    public Builder settingsModule(SettingsModule settingsModule) {
      this.settingsModule = Preconditions.checkNotNull(settingsModule);
      return this;
    }

    /**
     * initialize copies this value into the bus provider, so changing it after build() has no
     * effect on the component already returned.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
