/*
 * Dagger member injector for JiakaoMainFragment: injectMembers sets the presenter through the
 * base-fragment injector and then sets the pager adapter, with each value read fresh from its
 * provider.
 */
package com.melridor.jiakao.module.jiakao.main;

import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.module.base.BaseFragment_MembersInjector;
import com.melridor.jiakao.module.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JiakaoMainFragment_MembersInjector implements MembersInjector<JiakaoMainFragment> {
  private final Provider<IBasePresenter> mPresenterProvider;

  private final Provider<ViewPagerAdapter> mPagerAdapterProvider;

  public JiakaoMainFragment_MembersInjector(
      Provider<IBasePresenter> mPresenterProvider,
      Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    // These checks apply only when the JVM runs with assertions enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  public static MembersInjector<JiakaoMainFragment> create(
      Provider<IBasePresenter> mPresenterProvider,
      Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    return new JiakaoMainFragment_MembersInjector(mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(JiakaoMainFragment instance) {
    // A null fragment fails fast with a clear message instead of a bare dereference later.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited presenter goes first through the base injector, then this class's own field.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  /**
   * Sets only the adapter field, leaving the presenter untouched.
   */
  public static void injectMPagerAdapter(
      JiakaoMainFragment instance, Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
