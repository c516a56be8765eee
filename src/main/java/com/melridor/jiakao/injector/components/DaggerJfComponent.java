/*
 * Provides JfActivity with a presenter and a list adapter, both built from a JfModule and memoized
 * with DoubleCheck. initialize creates the two cached providers and passes them to the activity's
 * members injector; inject then fills an activity's fields from them. The builder also requires an
 * ApplicationComponent before build() succeeds.
 */
package com.melridor.jiakao.injector.components;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.injector.modules.JfModule;
import com.melridor.jiakao.injector.modules.JfModule_ProvideAdapterFactory;
import com.melridor.jiakao.injector.modules.JfModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.jf.JfActivity;
import com.melridor.jiakao.module.member.jf.JfActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects JfActivity; one presenter and one adapter per component instance.
 */
@SuppressWarnings({"all"})
public final class DaggerJfComponent implements JfComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private MembersInjector<JfActivity> jfActivityMembersInjector;

  private DaggerJfComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The presenter and adapter providers are independent of each other, but both must exist
    // before the members injector is created below, since it captures the field values.
    this.providePresenterProvider =
        DoubleCheck.provider(JfModule_ProvidePresenterFactory.create(builder.jfModule));

    this.provideAdapterProvider =
        DoubleCheck.provider(JfModule_ProvideAdapterFactory.create(builder.jfModule));

    this.jfActivityMembersInjector =
        JfActivity_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(JfActivity activity) {
    // The first call creates the presenter and the adapter; a second activity injected through the
    // same component receives the same two objects, including the same adapter.
    jfActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private JfModule jfModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public JfComponent build() {
      if (jfModule == null) {
        throw new IllegalStateException(JfModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJfComponent(this);
    }

    /**
     * Null is rejected immediately with NullPointerException; calling it again replaces the
     * module.
     */
    public Builder jfModule(JfModule jfModule) {
      this.jfModule = Preconditions.checkNotNull(jfModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
