/*
 * Dagger member injector for HomeActivity that fills its presenter from a Provider through
 * BaseActivity's injector.
 */
package com.melridor.jiakao.module.home;

import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<IBasePresenter> mPresenterProvider;

  public HomeActivity_MembersInjector(Provider<IBasePresenter> mPresenterProvider) {
    // The assert runs only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HomeActivity> create(
          Provider<IBasePresenter> mPresenterProvider) {
    return new HomeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // A null target fails fast with a descriptive message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is the only member set here.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
