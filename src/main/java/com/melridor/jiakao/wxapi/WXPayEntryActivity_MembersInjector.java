/*
 * Dagger injector for WXPayEntryActivity: it keeps the presenter provider and, in injectMembers,
 * rejects a null activity and lets BaseActivity_MembersInjector set mPresenter from that provider.
 */
package com.melridor.jiakao.wxapi;

import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IRxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<IRxBusPresenter> mPresenterProvider;

  public WXPayEntryActivity_MembersInjector(Provider<IRxBusPresenter> mPresenterProvider) {
    // The assert only runs when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(
      Provider<IRxBusPresenter> mPresenterProvider) {
    return new WXPayEntryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
