/*
 * Fills a JfActivity's injected fields from Dagger providers: the presenter through the base
 * activity's helper, then the list adapter.
 */
package com.melridor.jiakao.module.member.jf;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JfActivity_MembersInjector implements MembersInjector<JfActivity> {
  private final Provider<IBasePresenter> mPresenterProvider;
  private final Provider<BaseQuickAdapter> mAdapterProvider;

  /**
   * Both providers must be non-null, though this is checked only by assert.
   */
  public JfActivity_MembersInjector(
      Provider<IBasePresenter> mPresenterProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<JfActivity> create(
      Provider<IBasePresenter> mPresenterProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new JfActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(JfActivity instance) {
    // A null target fails at once with a clear NullPointerException instead of failing at the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is set first, then the adapter. Each injection takes a new get() from the
    // provider, so how many instances exist depends on the provider's scope.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }

  /**
   * Lets the adapter field be set on its own, without touching the presenter.
   */
  public static void injectMAdapter(
      JfActivity instance, Provider<BaseQuickAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
