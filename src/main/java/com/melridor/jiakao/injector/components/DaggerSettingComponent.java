/*
 * Gives SettingActivity its presenter. The Builder must be given a SettingModule and an
 * ApplicationComponent before build() will construct the component. initialize builds a chain of
 * providers: the bus adapter feeds the module's presenter factory, DoubleCheck memoizes that
 * factory, and the members injector reads from it. inject passes each activity to that injector.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.SettingModule;
import com.melridor.jiakao.injector.modules.SettingModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.setting.SettingActivity;
import com.melridor.jiakao.module.member.setting.SettingActivity_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects SettingActivity (the app settings screen); each instance of this component keeps one presenter.
 */
@SuppressWarnings({"all"})
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    // Reached only from build(), which passes itself, so the builder is never null; the assert is
    // skipped unless assertions are enabled.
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
            // If getRxBus() returns null, this throws NullPointerException at the moment the bus
            // is requested from this provider, never during build().
            return Preconditions.checkNotNull(
                applicationComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs getRxBusProvider already assigned, since the field's value is read now. The first
    // get() on the result creates the presenter, and later calls return that same instance.
    this.providePresenterProvider =
        DoubleCheck.provider(SettingModule_ProvidePresenterFactory.create(builder.settingModule, getRxBusProvider));

    // Created last because it consumes the memoized presenter provider assigned just above.
    this.settingActivityMembersInjector = SettingActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the application component was never set.
     */
    public SettingComponent build() {
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    /**
     * Throws NullPointerException on null; a later call before build() overwrites the module
     * stored here.
     */
    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    /**
     * build() checks this value, and initialize copies it into the bus provider, so updates after
     * build() are ignored by that component.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
