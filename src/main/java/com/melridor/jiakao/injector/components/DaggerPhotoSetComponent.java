/*
 * Supplies a PhotoSetActivity's presenter from a PhotoSetModule alone, with no
 * ApplicationComponent input. Builder takes the module, build checks it, and the constructor wraps
 * the module's presenter factory in a cached provider. The activity's members injector reads that
 * provider on each inject call.
 */
package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.PhotoSetModule;
import com.melridor.jiakao.injector.modules.PhotoSetModule_ProvidePhotoSetPresenterFactory;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.news.photoset.PhotoSetActivity;
import com.melridor.jiakao.module.news.photoset.PhotoSetActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"all"})
public final class DaggerPhotoSetComponent implements PhotoSetComponent {
  private Provider<IBasePresenter> providePhotoSetPresenterProvider;

  private MembersInjector<PhotoSetActivity> photoSetActivityMembersInjector;

  private DaggerPhotoSetComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created lazily on the first get and then reused, so every activity injected by this
    // component shares one presenter.
    this.providePhotoSetPresenterProvider =
        DoubleCheck.provider(PhotoSetModule_ProvidePhotoSetPresenterFactory.create(builder.photoSetModule));

    // Set after the provider so it captures the assigned provider, not null.
    this.photoSetActivityMembersInjector =
        PhotoSetActivity_MembersInjector.create(providePhotoSetPresenterProvider);
  }

  @Override
  public void inject(PhotoSetActivity activity) {
    photoSetActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PhotoSetModule photoSetModule;

    private Builder() {}

    public PhotoSetComponent build() {
      // Only the module is required here; a missing one throws IllegalStateException.
      if (photoSetModule == null) {
        throw new IllegalStateException(PhotoSetModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoSetComponent(this);
    }

    public Builder photoSetModule(PhotoSetModule photoSetModule) {
      this.photoSetModule = Preconditions.checkNotNull(photoSetModule);
      return this;
    }
  }
}
