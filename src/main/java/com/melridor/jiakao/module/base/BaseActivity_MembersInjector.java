package com.melridor.jiakao.module.base;

import javax.inject.Provider;

/**
 * Sets the presenter of a BaseActivity; the screens' own injectors call injectMPresenter.
 */
public final class BaseActivity_MembersInjector {
  public static <T extends IBasePresenter> void injectMPresenter(
      BaseActivity<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
