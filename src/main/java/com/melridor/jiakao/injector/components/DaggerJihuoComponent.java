/*
 * Wires JihuoActivity's presenter, which needs the shared RxBus from an ApplicationComponent. A
 * forwarding factory asks the application component for the bus on each get(), and the presenter
 * factory receives that factory. The presenter is memoized with DoubleCheck and handed to the
 * activity's members injector. The bus is therefore fetched only when the presenter is first
 * created, during the first inject call.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.JihuoModule;
import com.melridor.jiakao.injector.modules.JihuoModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.jihuo.JihuoActivity;
import com.melridor.jiakao.module.member.jihuo.JihuoActivity_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects JihuoActivity (the activation-code screen); each instance of this component keeps one presenter.
 */
@SuppressWarnings({"all"})
public final class DaggerJihuoComponent implements JihuoComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private MembersInjector<JihuoActivity> jihuoActivityMembersInjector;

  private DaggerJihuoComponent(Builder builder) {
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
          // Read from the builder when initialize runs, so later changes to the builder do not
          // reach this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            // A null bus from the application component fails here with NullPointerException
            // carrying the message below.
            return Preconditions.checkNotNull(
                applicationComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Needs getRxBusProvider already assigned, which is why the forwarding factory is created
    // first; with the order swapped, the presenter factory would receive null.
    this.providePresenterProvider =
        DoubleCheck.provider(JihuoModule_ProvidePresenterFactory.create(builder.jihuoModule, getRxBusProvider));

    this.jihuoActivityMembersInjector = JihuoActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(JihuoActivity activity) {
    // The first injection builds the presenter; further activities injected through the same
    // component get that same presenter.
    jihuoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private JihuoModule jihuoModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the application component was never set.
     */
    public JihuoComponent build() {
      if (jihuoModule == null) {
        throw new IllegalStateException(JihuoModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJihuoComponent(this);
    }

    /**
     * Null fails immediately with NullPointerException; the last module set is the one build()
     * uses.
     */
    public Builder jihuoModule(JihuoModule jihuoModule) {
      this.jihuoModule = Preconditions.checkNotNull(jihuoModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
