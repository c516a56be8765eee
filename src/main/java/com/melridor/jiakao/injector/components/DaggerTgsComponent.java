/*
 * Supplies a TgsActivity's presenter and recycler adapter from a TgsModule. Builder collects the
 * module and an ApplicationComponent, and build verifies that both are set before constructing the
 * component. Its initialize step turns the module's factories into cached providers and passes
 * them to the activity's members injector for inject.
 */
package com.melridor.jiakao.injector.components;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.injector.modules.TgsModule;
import com.melridor.jiakao.injector.modules.TgsModule_ProvideAdapterFactory;
import com.melridor.jiakao.injector.modules.TgsModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.tg.TgsActivity;
import com.melridor.jiakao.module.member.tg.TgsActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerTgsComponent implements TgsComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private MembersInjector<TgsActivity> tgsActivityMembersInjector;

  // Only build calls this, after its checks; the assert is evaluated only when the JVM enables
  // assertions.
  private DaggerTgsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory is bound to the builder's module; DoubleCheck then keeps the first presenter it
    // returns.
    this.providePresenterProvider =
        DoubleCheck.provider(TgsModule_ProvidePresenterFactory.create(builder.tgsModule));

    this.provideAdapterProvider =
        DoubleCheck.provider(TgsModule_ProvideAdapterFactory.create(builder.tgsModule));

    // Kept last so that it is created from providers already assigned.
    this.tgsActivityMembersInjector =
        TgsActivity_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(TgsActivity activity) {
    tgsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TgsModule tgsModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever required input is missing, checking the module
     * first.
     */
    public TgsComponent build() {
      if (tgsModule == null) {
        throw new IllegalStateException(TgsModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTgsComponent(this);
    }

    public Builder tgsModule(TgsModule tgsModule) {
      this.tgsModule = Preconditions.checkNotNull(tgsModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null throws immediately; the builder is returned for chaining.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
