/*
 * Fills a JihuoActivity's presenter from the provider it was built with, handing the assignment to
 * the BaseActivity injector that owns that field. A null activity is rejected with
 * NullPointerException.
 */
package com.melridor.jiakao.module.member.jihuo;

import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IRxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JihuoActivity_MembersInjector implements MembersInjector<JihuoActivity> {
  private final Provider<IRxBusPresenter> mPresenterProvider;

  public JihuoActivity_MembersInjector(Provider<IRxBusPresenter> mPresenterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<JihuoActivity> create(
      Provider<IRxBusPresenter> mPresenterProvider) {
    return new JihuoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(JihuoActivity instance) {
    // A null target fails before the provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
