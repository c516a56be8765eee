/*
 * Wires a ModelActivity's injected presenter and recycler adapter from a ModelModule. A caller
 * obtains a Builder, sets the module and an ApplicationComponent, and calls build. The constructor
 * then creates cached providers and a members injector, which inject uses to fill the activity's
 * fields.
 */
package com.melridor.jiakao.injector.components;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.injector.modules.ModelModule;
import com.melridor.jiakao.injector.modules.ModelModule_ProvideAdapterFactory;
import com.melridor.jiakao.injector.modules.ModelModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.jiakao.model.ModelActivity;
import com.melridor.jiakao.module.jiakao.model.ModelActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerModelComponent implements ModelComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private MembersInjector<ModelActivity> modelActivityMembersInjector;

  private DaggerModelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck runs the module factory at most once per component, so repeated inject calls
    // share one presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(ModelModule_ProvidePresenterFactory.create(builder.modelModule));

    this.provideAdapterProvider =
        DoubleCheck.provider(ModelModule_ProvideAdapterFactory.create(builder.modelModule));

    // Must come after both provider assignments, because the injector keeps the provider
    // references passed here.
    this.modelActivityMembersInjector =
        ModelActivity_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(ModelActivity activity) {
    modelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ModelModule modelModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * A missing input fails here with an IllegalStateException naming the class, instead of later
     * during inject.
     */
    public ModelComponent build() {
      if (modelModule == null) {
        throw new IllegalStateException(ModelModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModelComponent(this);
    }

    public Builder modelModule(ModelModule modelModule) {
      // checkNotNull rejects null at once, so build only ever sees a set module or null for an
      // unset one.
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
