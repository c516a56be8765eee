/*
 * Provides a Tg3Activity's presenter and recycler adapter from a Tg3Module. The Builder gathers
 * the module and an ApplicationComponent, and build refuses to proceed if either is unset.
 * initialize wraps both module factories in cached providers before building the members injector
 * that inject uses.
 */
package com.melridor.jiakao.injector.components;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.injector.modules.Tg3Module;
import com.melridor.jiakao.injector.modules.Tg3Module_ProvideAdapterFactory;
import com.melridor.jiakao.injector.modules.Tg3Module_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.tg.Tg3Activity;
import com.melridor.jiakao.module.member.tg.Tg3Activity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerTg3Component implements Tg3Component {
  private Provider<IBasePresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private MembersInjector<Tg3Activity> tg3ActivityMembersInjector;

  // Private so that instances exist only after Builder.build's checks; the assert is active only
  // with JVM assertions on.
  private DaggerTg3Component(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providePresenterProvider =
        DoubleCheck.provider(Tg3Module_ProvidePresenterFactory.create(builder.tg3Module));

    // Cached like the presenter: the module's adapter factory runs once, on the first get.
    this.provideAdapterProvider =
        DoubleCheck.provider(Tg3Module_ProvideAdapterFactory.create(builder.tg3Module));

    // Takes the providers as currently assigned, so it has to stay after both assignments.
    this.tg3ActivityMembersInjector =
        Tg3Activity_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(Tg3Activity activity) {
    // Every call on one component sets the activity's fields to the same cached presenter and
    // adapter.
    tg3ActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private Tg3Module tg3Module;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Tg3Component build() {
      if (tg3Module == null) {
        throw new IllegalStateException(Tg3Module.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTg3Component(this);
    }

    public Builder tg3Module(Tg3Module tg3Module) {
      // checkNotNull rejects null at once, so null in the field only marks the unset state that
      // build tests for.
      this.tg3Module = Preconditions.checkNotNull(tg3Module);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
