/*
 * Builds ItemFragment's dependencies, drawing the DaoSession and RxBus from a required
 * ApplicationComponent. Two lightweight factories forward to the application component on each
 * get(). The presenter factory receives those factories rather than their values, so nothing is
 * pulled from the application component until the presenter is first created. The presenter and
 * the adapter are memoized with DoubleCheck and passed to the fragment's members injector, and
 * inject fills a fragment from them.
 */
package com.melridor.jiakao.injector.components;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.injector.modules.ItemModule;
import com.melridor.jiakao.injector.modules.ItemModule_ProvideAdapterFactory;
import com.melridor.jiakao.injector.modules.ItemModule_ProvidePresenterFactory;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.jiakao.item.ItemFragment;
import com.melridor.jiakao.module.jiakao.item.ItemFragment_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects ItemFragment with a presenter and the recommended-list adapter, each kept once per
 * component instance; the DAO session and the bus come from the application component.
 */
@SuppressWarnings({"all"})
public final class DaggerItemComponent implements ItemComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<IRxBusPresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private MembersInjector<ItemFragment> itemFragmentMembersInjector;

  private DaggerItemComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Not memoized here: each get() asks the application component again, which returns its own
    // cached session, so the instance is still shared. It fails with NullPointerException and the
    // given message if that component returns null.
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
          // Captured when initialize runs, so setting a different application component on the
          // builder afterwards does not affect this component.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DaoSession get() {
            return Preconditions.checkNotNull(
                applicationComponent.getDaoSession(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Both forwarding factories must be assigned above this line, since their fields are read
    // here; the presenter gets them as providers and only calls them when it is first built.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ItemModule_ProvidePresenterFactory.create(
                builder.itemModule, getDaoSessionProvider, getRxBusProvider));

    // Independent of the application component; the adapter is created on the first injection and
    // reused for later fragments injected through this component.
    this.provideAdapterProvider =
        DoubleCheck.provider(ItemModule_ProvideAdapterFactory.create(builder.itemModule));

    this.itemFragmentMembersInjector =
        ItemFragment_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(ItemFragment fragment) {
    itemFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private ItemModule itemModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public ItemComponent build() {
      if (itemModule == null) {
        throw new IllegalStateException(ItemModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerItemComponent(this);
    }

    public Builder itemModule(ItemModule itemModule) {
      this.itemModule = Preconditions.checkNotNull(itemModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
