/*
 * Wires CodeActivity's presenter. build() demands a CodeModule and an ApplicationComponent,
 * initialize wraps the module's presenter factory in DoubleCheck, and inject passes the activity
 * to a members injector that holds that provider. The presenter is created on the first inject,
 * not when the component is built, and later injections through the same component receive that
 * same presenter.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.CodeModule;
import com.melridor.jiakao.injector.modules.CodeModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.code.CodeActivity;
import com.melridor.jiakao.module.member.code.CodeActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects CodeActivity (the promotion-code screen); each instance of this component keeps one presenter.
 */
@SuppressWarnings({"all"})
public final class DaggerCodeComponent implements CodeComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private MembersInjector<CodeActivity> codeActivityMembersInjector;

  private DaggerCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must run before the members injector is created on the next statement, which captures this
    // field's current value.
    this.providePresenterProvider =
        DoubleCheck.provider(CodeModule_ProvidePresenterFactory.create(builder.codeModule));

    this.codeActivityMembersInjector = CodeActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(CodeActivity activity) {
    // Injecting two activities through one component gives both the same presenter object; a fresh
    // component gives a fresh presenter.
    codeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CodeModule codeModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if the module or the application component was never set.
     */
    public CodeComponent build() {
      if (codeModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeComponent(this);
    }

    /**
     * Rejects null at once with NullPointerException; the last value set is the one build() uses.
     */
    public Builder codeModule(CodeModule codeModule) {
      this.codeModule = Preconditions.checkNotNull(codeModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
