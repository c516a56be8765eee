/*
 * Fills a NewsMainFragment's presenter and ViewPagerAdapter from a NewsMainModule. A Builder
 * collects the module and an ApplicationComponent, and build validates them. The constructor then
 * creates one cached provider per dependency and wires both into the fragment's members injector,
 * which inject uses.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.injector.modules.NewsMainModule;
import com.melridor.jiakao.injector.modules.NewsMainModule_ProvideMainPresenterFactory;
import com.melridor.jiakao.injector.modules.NewsMainModule_ProvideViewPagerAdapterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.news.main.NewsMainFragment;
import com.melridor.jiakao.module.news.main.NewsMainFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerNewsMainComponent implements NewsMainComponent {
  // Caches the presenter the module makes, so this component hands out one instance for its whole
  // life.
  private Provider<IBasePresenter> provideMainPresenterProvider;

  private Provider<ViewPagerAdapter> provideViewPagerAdapterProvider;

  private MembersInjector<NewsMainFragment> newsMainFragmentMembersInjector;

  private DaggerNewsMainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // create binds the factory to this builder's module, which build has already checked is not
    // null.
    this.provideMainPresenterProvider =
        DoubleCheck.provider(NewsMainModule_ProvideMainPresenterFactory.create(builder.newsMainModule));

    this.provideViewPagerAdapterProvider =
        DoubleCheck.provider(NewsMainModule_ProvideViewPagerAdapterFactory.create(builder.newsMainModule));

    // Depends on both provider fields above already being assigned; reordering would inject from
    // null providers.
    this.newsMainFragmentMembersInjector = NewsMainFragment_MembersInjector.create(provideMainPresenterProvider, provideViewPagerAdapterProvider);
  }

  @Override
  public void inject(NewsMainFragment fragment) {
    // Sets both fields on the given fragment; injecting two fragments with one component gives
    // them the same presenter and adapter objects.
    newsMainFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewsMainModule newsMainModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either newsMainModule or applicationComponent was never set.
     */
    public NewsMainComponent build() {
      if (newsMainModule == null) {
        throw new IllegalStateException(
            NewsMainModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsMainComponent(this);
    }

    public Builder newsMainModule(NewsMainModule newsMainModule) {
      this.newsMainModule = Preconditions.checkNotNull(newsMainModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
