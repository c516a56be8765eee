/*
 * Supplies a NewsListFragment's presenter and recycler adapter from a NewsListModule. Callers take
 * a Builder, set the module and an ApplicationComponent, then call build. initialize turns the
 * module's factories into cached providers and hands them to the fragment's members injector,
 * which inject applies.
 */
package com.melridor.jiakao.injector.components;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.injector.modules.NewsListModule;
import com.melridor.jiakao.injector.modules.NewsListModule_ProvideAdapterFactory;
import com.melridor.jiakao.injector.modules.NewsListModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.news.newslist.NewsListFragment;
import com.melridor.jiakao.module.news.newslist.NewsListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerNewsListComponent implements NewsListComponent {
  private Provider<IBasePresenter> providePresenterProvider;

  private Provider<BaseQuickAdapter> provideAdapterProvider;

  private MembersInjector<NewsListFragment> newsListFragmentMembersInjector;

  // Reached only through Builder.build, after its null checks; the assert runs only when JVM
  // assertions are enabled.
  private DaggerNewsListComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Wrapping in DoubleCheck means the presenter is created on the first request and then reused
    // for every fragment this component injects.
    this.providePresenterProvider =
        DoubleCheck.provider(
            NewsListModule_ProvidePresenterFactory.create(builder.newsListModule));

    this.provideAdapterProvider =
        DoubleCheck.provider(NewsListModule_ProvideAdapterFactory.create(builder.newsListModule));

    // Placed last because it receives the two provider fields as they stand; any earlier and it
    // would get nulls.
    this.newsListFragmentMembersInjector =
        NewsListFragment_MembersInjector.create(providePresenterProvider, provideAdapterProvider);
  }

  @Override
  public void inject(NewsListFragment fragment) {
    newsListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private NewsListModule newsListModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    public NewsListComponent build() {
      // The checks run in this order, so when both inputs are missing the module's absence is
      // reported first.
      if (newsListModule == null) {
        throw new IllegalStateException(
            NewsListModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsListComponent(this);
    }

    public Builder newsListModule(NewsListModule newsListModule) {
      // Returns the builder for chaining; a null argument throws at this call.
      this.newsListModule = Preconditions.checkNotNull(newsListModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
