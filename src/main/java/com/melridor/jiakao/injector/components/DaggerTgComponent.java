/*
 * Fills a TgActivity's presenter and recycler adapter from a TgModule. A caller gets a Builder,
 * sets the module and an ApplicationComponent, and calls build. The component then holds two
 * once-only providers and a members injector, and inject copies the providers' values into the
 * activity.
 */
package com.melridor.jiakao.injector.components;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.injector.modules.TgModule;
import com.melridor.jiakao.injector.modules.TgModule_ProvideAdapterFactory;
import com.melridor.jiakao.injector.modules.TgModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.tg.TgActivity;
import com.melridor.jiakao.module.member.tg.TgActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerTgComponent implements TgComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private MembersInjector<TgActivity> tgActivityMembersInjector;

  private DaggerTgComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck memoizes the factory, so the presenter is built on the first inject and reused
    // afterwards.
    this.providePresenterProvider =
        DoubleCheck.provider(TgModule_ProvidePresenterFactory.create(builder.tgModule));

    this.provideAdapterProvider =
        DoubleCheck.provider(TgModule_ProvideAdapterFactory.create(builder.tgModule));

    // Placed after the provider fields are set, since it receives those references and would
    // otherwise get nulls.
    this.tgActivityMembersInjector =
        TgActivity_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(TgActivity activity) {
    tgActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TgModule tgModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * When both inputs are missing, the module check comes first, so that is the error reported.
     */
    public TgComponent build() {
      if (tgModule == null) {
        throw new IllegalStateException(TgModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTgComponent(this);
    }

    public Builder tgModule(TgModule tgModule) {
      // A null argument throws here; calling again replaces the earlier module.
      this.tgModule = Preconditions.checkNotNull(tgModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
