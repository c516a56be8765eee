/*
 * Fills NotificationActivity's two injected fields from providers. The presenter goes through the
 * base activity's injector, and the adapter is assigned directly because that field is declared in
 * NotificationActivity itself. The constructor and create only store the providers; nothing is
 * fetched until injectMembers runs.
 */
package com.melridor.jiakao.module.member.notification;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IRxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationActivity_MembersInjector implements MembersInjector<NotificationActivity> {
  private final Provider<IRxBusPresenter> mPresenterProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public NotificationActivity_MembersInjector(Provider<IRxBusPresenter> mPresenterProvider, Provider<BaseQuickAdapter> mAdapterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<NotificationActivity> create(Provider<IRxBusPresenter> mPresenterProvider, Provider<BaseQuickAdapter> mAdapterProvider) {  
      return new NotificationActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(NotificationActivity instance) {  
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.<IRxBusPresenter>injectMPresenter(instance, mPresenterProvider);
    // The presenter is set first, then the adapter; both are taken from their providers on each
    // injection.
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * Sets only the adapter field and leaves the presenter unchanged.
   */
  public static void injectMAdapter(NotificationActivity instance, Provider<BaseQuickAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
