/*
 * Supplies JiakaoMainFragment with a presenter and a ViewPagerAdapter, both taken from one
 * JiakaoMainModule. initialize wraps both module factories in DoubleCheck and gives them to the
 * fragment's members injector, so each object is made on the first injection and reused
 * afterwards. build() refuses to create the component until both the module and an
 * ApplicationComponent have been set.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.injector.modules.JiakaoMainModule;
import com.melridor.jiakao.injector.modules.JiakaoMainModule_ProvidePresenterFactory;
import com.melridor.jiakao.injector.modules.JiakaoMainModule_ProvideViewPagerAdapterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.jiakao.main.JiakaoMainFragment;
import com.melridor.jiakao.module.jiakao.main.JiakaoMainFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects JiakaoMainFragment with a presenter and a ViewPagerAdapter, each kept once per component
 * instance.
 */
@SuppressWarnings({"all"})
public final class DaggerJiakaoMainComponent implements JiakaoMainComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private Provider<ViewPagerAdapter> provideViewPagerAdapterProvider;

  private MembersInjector<JiakaoMainFragment> jiakaoMainFragmentMembersInjector;

  private DaggerJiakaoMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providePresenterProvider =
        DoubleCheck.provider(JiakaoMainModule_ProvidePresenterFactory.create(builder.jiakaoMainModule));

    // One adapter per component means two fragments injected through one component would share it;
    // each new component makes its own.
    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(
            JiakaoMainModule_ProvideViewPagerAdapterFactory.create(builder.jiakaoMainModule));

    // Built last because it takes the two provider fields above as they stand at this point.
    this.jiakaoMainFragmentMembersInjector =
        JiakaoMainFragment_MembersInjector.create(
            providePresenterProvider, provideViewPagerAdapterProvider);
  }

  @Override
  public void inject(JiakaoMainFragment fragment) {
    // Fills the fragment's injected fields; the presenter and the adapter are created on the first
    // call here, not when the component is built.
    jiakaoMainFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private JiakaoMainModule jiakaoMainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing piece; the module is checked before the
     * application component.
     */
    public JiakaoMainComponent build() {
      if (jiakaoMainModule == null) {
        throw new IllegalStateException(
            JiakaoMainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerJiakaoMainComponent(this);
    }

    /**
     * A null module fails at once with NullPointerException rather than at build().
     */
    public Builder jiakaoMainModule(JiakaoMainModule jiakaoMainModule) {
      this.jiakaoMainModule = Preconditions.checkNotNull(jiakaoMainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
