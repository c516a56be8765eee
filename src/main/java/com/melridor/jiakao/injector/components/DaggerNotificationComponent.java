/*
 * Assembles, through its Builder, the graph for NotificationActivity: a presenter built from
 * NotificationModule and the ApplicationComponent's RxBus, plus a list adapter from the same
 * module. initialize creates the providers in dependency order: first the bus adapter, then the
 * memoized presenter and adapter, then the members injector that consumes both. inject hands an
 * activity to that injector. The Builder must receive both the module and the ApplicationComponent
 * before build() returns.
 */
package com.melridor.jiakao.injector.components;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.injector.modules.NotificationModule;
import com.melridor.jiakao.injector.modules.NotificationModule_ProvideAdapterFactory;
import com.melridor.jiakao.injector.modules.NotificationModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.notification.NotificationActivity;
import com.melridor.jiakao.module.member.notification.NotificationActivity_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects NotificationActivity; the presenter gets the application's bus.
 */
@SuppressWarnings({"all"})
public final class DaggerNotificationComponent implements NotificationComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private MembersInjector<NotificationActivity> notificationActivityMembersInjector;

  private DaggerNotificationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Adapts the application component's getRxBus() into a Provider. Each get() asks the component
    // again and throws NullPointerException with the given message if the answer is null. The
    // component reference is copied when this provider is created, so a later change on the
    // builder does not reach it.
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

    // Assigned after getRxBusProvider because create reads that field now; in the reverse order
    // the factory would receive null.
    this.providePresenterProvider =
        DoubleCheck.provider(NotificationModule_ProvidePresenterFactory.create(builder.notificationModule, getRxBusProvider));

    // Memoized separately from the presenter: each component instance creates at most one adapter,
    // and the adapter factory takes only the module, not the bus.
    this.provideAdapterProvider =
        DoubleCheck.provider(NotificationModule_ProvideAdapterFactory.create(builder.notificationModule));

    // Argument order follows the injector's create signature, with the presenter provider first
    // and the adapter provider second; both providers must already be assigned.
    this.notificationActivityMembersInjector =
        NotificationActivity_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(NotificationActivity activity) {
    notificationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NotificationModule notificationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public NotificationComponent build() {
      if (notificationModule == null) {
        // The module is checked first, so when both values are missing the exception names
        // NotificationModule.
        throw new IllegalStateException(NotificationModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNotificationComponent(this);
    }

    /**
     * Null fails here at once with NullPointerException; calling the setter again before build()
     * replaces the earlier module.
     */
    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
