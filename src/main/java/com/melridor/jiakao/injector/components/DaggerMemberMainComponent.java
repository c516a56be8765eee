/*
 * Supplies MemberMainFragment with a presenter that needs the shared RxBus and with a
 * ViewPagerAdapter, both memoized per component. A factory that forwards to the
 * ApplicationComponent's getRxBus feeds the presenter factory, while the adapter comes from the
 * MemberMainModule alone. Both cached providers go to the fragment's members injector, which
 * inject uses to fill a fragment. Until the first inject, neither object exists and the
 * application component is not asked for the bus.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.injector.modules.MemberMainModule;
import com.melridor.jiakao.injector.modules.MemberMainModule_ProvidePresenterFactory;
import com.melridor.jiakao.injector.modules.MemberMainModule_ProvideViewPagerAdapterFactory;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.main.MemberMainFragment;
import com.melridor.jiakao.module.member.main.MemberMainFragment_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects MemberMainFragment with a presenter and a ViewPagerAdapter, each kept once per component
 * instance.
 */
@SuppressWarnings({"all"})
public final class DaggerMemberMainComponent implements MemberMainComponent {
  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private Provider<ViewPagerAdapter> provideViewPagerAdapterProvider;

  private MembersInjector<MemberMainFragment> memberMainFragmentMembersInjector;

  private DaggerMemberMainComponent(Builder builder) {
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
          // Taken from the builder once, when initialize runs; build() has already confirmed it is
          // non-null.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public RxBus get() {
            // If the application component returns null, this throws NullPointerException with the
            // message below instead of passing null to the presenter.
            return Preconditions.checkNotNull(
                applicationComponent.getRxBus(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must follow the bus factory's assignment, since it reads getRxBusProvider; the presenter is
    // built at most once per component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            MemberMainModule_ProvidePresenterFactory.create(builder.memberMainModule, getRxBusProvider));

    // Does not depend on the bus; the adapter is made on the first injection and then reused.
    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(
            MemberMainModule_ProvideViewPagerAdapterFactory.create(builder.memberMainModule));

    // Created last so that it captures both providers assigned above rather than nulls.
    this.memberMainFragmentMembersInjector =
        MemberMainFragment_MembersInjector.create(providePresenterProvider, provideViewPagerAdapterProvider);
  }

  @Override
  public void inject(MemberMainFragment fragment) {
    // A second fragment injected through the same component receives the same presenter and the
    // same adapter.
    memberMainFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private MemberMainModule memberMainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Both the module and the application component must be set; otherwise this throws
     * IllegalStateException.
     */
    public MemberMainComponent build() {
      if (memberMainModule == null) {
        throw new IllegalStateException(
            MemberMainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMemberMainComponent(this);
    }

    /**
     * Null throws NullPointerException at once; a repeat call replaces the earlier module.
     */
    public Builder memberMainModule(MemberMainModule memberMainModule) {
      this.memberMainModule = Preconditions.checkNotNull(memberMainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
