/*
 * Injects only the presenter into a RequestActivity, through the base activity's helper, because
 * the class declares no injected fields of its own.
 */
package com.melridor.jiakao.module.member.jf;

import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IRxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RequestActivity_MembersInjector implements MembersInjector<RequestActivity> {
  private final Provider<IRxBusPresenter> mPresenterProvider;

  public RequestActivity_MembersInjector(Provider<IRxBusPresenter> mPresenterProvider) {
    // The provider must be non-null, though this is checked only by assert.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RequestActivity> create(
      Provider<IRxBusPresenter> mPresenterProvider) {
    return new RequestActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RequestActivity instance) {
    // A null target fails at once with a clear NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
