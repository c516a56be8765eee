/*
 * Assembles, through its Builder, the graph for QuestionActivity: one presenter created by
 * QuestionModule from a DaoSession and an RxBus, both pulled from the ApplicationComponent.
 * initialize first turns the two application-component getters into providers. It then wraps the
 * module's presenter factory in a memoizing DoubleCheck and builds the members injector from it.
 * inject hands each activity to that injector, and build() refuses to run until both the module
 * and the ApplicationComponent are set.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.QuestionModule;
import com.melridor.jiakao.injector.modules.QuestionModule_ProvidePresenterFactory;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity_MembersInjector;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerQuestionComponent implements QuestionComponent {
  private Provider<DaoSession> getDaoSessionProvider;

  private Provider<RxBus> getRxBusProvider;

  private Provider<IBasePresenter> providePresenterProvider;

  private MembersInjector<QuestionActivity> questionActivityMembersInjector;

  private DaggerQuestionComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // get() calls getDaoSession() on the captured application component every time and throws
    // NullPointerException if it returns null; nothing is cached at this level, and any caching of
    // the session is up to the application component.
    this.getDaoSessionProvider =
        new Factory<DaoSession>() {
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

    // Depends on both adapter providers above, so it must be assigned after them. The arguments go
    // in the order module, DAO session, bus to match the factory's create signature. DoubleCheck
    // makes the first get() build the presenter and every later get() return it.
    this.providePresenterProvider =
        DoubleCheck.provider(
            QuestionModule_ProvidePresenterFactory.create(
                builder.questionModule, getDaoSessionProvider, getRxBusProvider));

    this.questionActivityMembersInjector =
        QuestionActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(QuestionActivity activity) {
    questionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private QuestionModule questionModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public QuestionComponent build() {
      // The checks run in a fixed order, so when both values are missing the exception names
      // QuestionModule.
      if (questionModule == null) {
        throw new IllegalStateException(QuestionModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerQuestionComponent(this);
    }

    public Builder questionModule(QuestionModule questionModule) {
      this.questionModule = Preconditions.checkNotNull(questionModule);
      return this;
    }

    /**
     * Stored only in the builder; initialize copies it into each adapter provider, so changing it
     * after build() leaves the built component unaffected.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
