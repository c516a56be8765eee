package com.melridor.jiakao.module.base;

import javax.inject.Provider;

/**
 * Sets the presenter of a BaseFragment; the screens' own injectors call injectMPresenter.
 */
public final class BaseFragment_MembersInjector {
  public static <T extends IBasePresenter> void injectMPresenter(
      BaseFragment<T> instance, Provider<T> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
