/*
 * Builds, through its Builder, a component that puts a presenter into NewsArticleActivity. build()
 * checks that the module was set, and the constructor runs initialize. initialize wraps the
 * module's presenter factory in a memoizing DoubleCheck provider and hands that provider to the
 * activity's members injector. inject then fills an activity from that injector.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.NewsArticleModule;
import com.melridor.jiakao.injector.modules.NewsArticleModule_ProvidePresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.news.article.NewsArticleActivity;
import com.melridor.jiakao.module.news.article.NewsArticleActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Injects NewsArticleActivity; needs only its module (no application component).
 */
@SuppressWarnings({"all"})
public final class DaggerNewsArticleComponent implements NewsArticleComponent {
  // Memoized by DoubleCheck: the first get() creates the presenter and every later get() on this
  // component instance returns that same object, so injecting two activities through one component
  // shares one presenter.
  private Provider<IBasePresenter> providePresenterProvider;

  private MembersInjector<NewsArticleActivity> newsArticleActivityMembersInjector;

  private DaggerNewsArticleComponent(Builder builder) {
    // Only build() calls this constructor, always passing itself, so the builder is never null
    // here; the assert is skipped unless assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providePresenterProvider =
        DoubleCheck.provider(NewsArticleModule_ProvidePresenterFactory.create(builder.newsArticleModule));

    // Must run after providePresenterProvider is assigned, because create receives the field's
    // current value; swapping the two assignments would hand the injector null.
    this.newsArticleActivityMembersInjector =
        NewsArticleActivity_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public void inject(NewsArticleActivity activity) {
    newsArticleActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NewsArticleModule newsArticleModule;

    private Builder() {}

    public NewsArticleComponent build() {
      // The setter already rejects null, so this branch is reached only when newsArticleModule()
      // was never called.
      if (newsArticleModule == null) {
        throw new IllegalStateException(
            NewsArticleModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewsArticleComponent(this);
    }

    public Builder newsArticleModule(NewsArticleModule newsArticleModule) {
      this.newsArticleModule = Preconditions.checkNotNull(newsArticleModule);
      return this;
    }
  }
}
