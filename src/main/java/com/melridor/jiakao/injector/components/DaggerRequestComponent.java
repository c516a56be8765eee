/*
 * Gives RequestActivity a presenter made by RequestModule from the ApplicationComponent's RxBus.
 * The Builder collects both inputs, and build() validates them. initialize wires the bus adapter
 * into a DoubleCheck-wrapped presenter factory and gives that to the members injector, which
 * inject uses for each activity.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.RequestModule;
import com.melridor.jiakao.injector.modules.RequestModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.jf.RequestActivity;
import com.melridor.jiakao.module.member.jf.RequestActivity_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects RequestActivity; the presenter gets the application's bus.
 */
@SuppressWarnings({"all"})
public final class DaggerRequestComponent implements RequestComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private MembersInjector<RequestActivity> requestActivityMembersInjector;

  private DaggerRequestComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the captured application component for the bus and converts a null answer
    // into a NullPointerException with the shown message.
    this.getRxBusProvider =
        new Factory<RxBus>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            return Preconditions.checkNotNull(
                applicationComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the bus provider's assignment, because create receives the field's value now.
    // DoubleCheck then keeps the first presenter this component creates and returns it on every
    // later request.
    this.providePresenterProvider =
        DoubleCheck.provider(RequestModule_ProvidePresenterFactory.create(builder.requestModule, getRxBusProvider));

    // Takes the memoized provider, so every activity injected through one component instance gets
    // the same presenter.
    this.requestActivityMembersInjector =
        RequestActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(RequestActivity activity) {
    requestActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RequestModule requestModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Validation happens only here: the setters catch null but not omission, so forgetting
     * applicationComponent() surfaces as IllegalStateException from this call.
     */
    public RequestComponent build() {
      if (requestModule == null) {
        throw new IllegalStateException(RequestModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRequestComponent(this);
    }

    public Builder requestModule(RequestModule requestModule) {
      this.requestModule = Preconditions.checkNotNull(requestModule);
      return this;
    }

    /**
     * Copied into the bus provider during build(), so changing it on the builder afterwards does
     * not affect the component already returned.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
