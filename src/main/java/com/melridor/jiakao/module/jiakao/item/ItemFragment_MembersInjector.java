/*
 * Fills an ItemFragment's injected fields from two providers: the presenter field, through the
 * base fragment's injector, and mAdapter. Each injectMembers call queries both providers again, so
 * whether the fragment gets a shared or a fresh adapter depends on the provider's binding.
 */
package com.melridor.jiakao.module.jiakao.item;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.module.base.BaseFragment_MembersInjector;
import com.melridor.jiakao.module.base.IRxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ItemFragment_MembersInjector implements MembersInjector<ItemFragment> {
    private final Provider<IRxBusPresenter> mPresenterProvider;
    private final Provider<BaseQuickAdapter> mAdapterProvider;

    public ItemFragment_MembersInjector(
            Provider<IRxBusPresenter> mPresenterProvider,
            Provider<BaseQuickAdapter> mAdapterProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null providers are
        // stored and fail later, at injection.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mAdapterProvider != null;
        this.mAdapterProvider = mAdapterProvider;
    }

    public static MembersInjector<ItemFragment> create(
            Provider<IRxBusPresenter> mPresenterProvider,
            Provider<BaseQuickAdapter> mAdapterProvider) {
        return new ItemFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
    }

    @Override
    public void injectMembers(ItemFragment instance) {
        // A null instance is rejected before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The presenter is injected first, then the adapter; each provider is queried once per
        // call.
        BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider);
        instance.mAdapter = mAdapterProvider.get();
    }

    /**
     * Static entry that injects only mAdapter, for callers that set fields one at a time.
     */
    public static void injectMAdapter(
            ItemFragment instance, Provider<BaseQuickAdapter> mAdapterProvider) {
        instance.mAdapter = mAdapterProvider.get();
    }
}
