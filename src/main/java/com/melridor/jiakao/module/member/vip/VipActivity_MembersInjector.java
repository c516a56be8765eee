/*
 * Takes a provider of the base presenter type, and injectMembers hands it to
 * BaseActivity_MembersInjector to set the inherited presenter field. VipActivity declares no
 * @Inject fields of its own, so nothing else is written.
 */
package com.melridor.jiakao.module.member.vip;

import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IRxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into VipActivity through the base activity's member injector.
 */
public final class VipActivity_MembersInjector implements MembersInjector<VipActivity> {
  private final Provider<IRxBusPresenter> mPresenterProvider;

  public VipActivity_MembersInjector(Provider<IRxBusPresenter> mPresenterProvider) {
    // The assert runs only with assertions enabled; otherwise a null provider is accepted and
    // fails at injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipActivity> create(Provider<IRxBusPresenter> mPresenterProvider) {
    return new VipActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
