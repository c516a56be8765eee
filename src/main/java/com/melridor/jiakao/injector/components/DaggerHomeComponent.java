/*
 * Supplies HomeActivity's presenter. The builder collects a HomeModule and an
 * ApplicationComponent, initialize wraps the module's presenter factory in DoubleCheck and hands
 * it to a members injector, and inject fills the activity's fields. The module's provide method
 * runs only on the first injection, so building the component creates nothing until an activity is
 * injected.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.HomeModule;
import com.melridor.jiakao.injector.modules.HomeModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.module.home.HomeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects HomeActivity with its presenter, kept once per component instance.
 */
@SuppressWarnings({"all"})
public final class DaggerHomeComponent implements HomeComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private MembersInjector<HomeActivity> homeActivityMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned before the members injector, which receives this field as its presenter source.
    this.providePresenterProvider =
        DoubleCheck.provider(HomeModule_ProvidePresenterFactory.create(builder.homeModule));

    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(HomeActivity activity) {
    // Each call through this component reuses the cached presenter, so an activity that is
    // recreated and injected again with the same component keeps its presenter.
    homeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomeModule homeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Checks the module first, then the application component; the first one missing names itself
     * in the IllegalStateException message.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
