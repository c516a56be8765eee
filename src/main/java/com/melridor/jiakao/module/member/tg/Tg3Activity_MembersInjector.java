/*
 * Fills a Tg3Activity's injected fields: the presenter through the base activity's injector, and
 * the adapter directly from its provider. create builds an injector from the two providers, and
 * injectMAdapter sets only the adapter. Each provider's get is called once per injection.
 */
package com.melridor.jiakao.module.member.tg;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IBasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Tg3Activity_MembersInjector
    implements MembersInjector<Tg3Activity> {
  private final Provider<IBasePresenter> mPresenterProvider;

  private final Provider<BaseQuickAdapter> mAdapterProvider;

  public Tg3Activity_MembersInjector(
      Provider<IBasePresenter> mPresenterProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    // These asserts only run with assertions enabled; otherwise a null provider fails later, at
    // injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mAdapterProvider != null;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<Tg3Activity> create(
      Provider<IBasePresenter> mPresenterProvider,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    return new Tg3Activity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(Tg3Activity instance) {
    // A null instance gets an explicit NullPointerException with a message instead of failing on a
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter is injected before the adapter.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mAdapter = mAdapterProvider.get();
  }

  public static void injectMAdapter(Tg3Activity instance,
      Provider<BaseQuickAdapter> mAdapterProvider) {
    instance.mAdapter = mAdapterProvider.get();
  }
}
