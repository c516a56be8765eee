/*
 * Fills MemberMainFragment's injected fields from two providers: the presenter, set through the
 * base fragment's injector, and the pager adapter. The constructor and create only store the
 * providers, and injectMembers calls get on each one every time it runs. injectMPagerAdapter sets
 * the adapter on its own.
 */
package com.melridor.jiakao.module.member.main;

import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.module.base.BaseFragment_MembersInjector;
import com.melridor.jiakao.module.base.IRxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemberMainFragment_MembersInjector implements MembersInjector<MemberMainFragment> {
  private final Provider<IRxBusPresenter> mPresenterProvider;

  private final Provider<ViewPagerAdapter> mPagerAdapterProvider;

  public MemberMainFragment_MembersInjector(
      Provider<IRxBusPresenter> mPresenterProvider,
      Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider shows up later
    // as a NullPointerException when get is called.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mPagerAdapterProvider != null;
    this.mPagerAdapterProvider = mPagerAdapterProvider;
  }

  public static MembersInjector<MemberMainFragment> create(
      Provider<IRxBusPresenter> mPresenterProvider,
      Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    return new MemberMainFragment_MembersInjector(mPresenterProvider, mPagerAdapterProvider);
  }

  @Override
  public void injectMembers(MemberMainFragment instance) {
    // Checked first, so neither provider is consulted for a null target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fragment's injector sets mPresenter, the field that initViews later casts to
    // MemberMainPresenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }

  public static void injectMPagerAdapter(
      MemberMainFragment instance, Provider<ViewPagerAdapter> mPagerAdapterProvider) {
    instance.mPagerAdapter = mPagerAdapterProvider.get();
  }
}
