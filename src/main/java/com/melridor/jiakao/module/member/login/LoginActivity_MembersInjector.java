/*
 * Gives a LoginActivity its presenter. The stored provider is handed, with the activity, to
 * BaseActivity_MembersInjector, which calls get() and assigns the result to the inherited
 * mPresenter field. Build the injector with create or the constructor, then call injectMembers for
 * each activity.
 */
package com.melridor.jiakao.module.member.login;

import com.melridor.jiakao.module.base.BaseActivity_MembersInjector;
import com.melridor.jiakao.module.base.IRxBusPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Supplies the presenter to a LoginActivity through the base-activity injection helper.
 */
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<IRxBusPresenter> mPresenterProvider;

    public LoginActivity_MembersInjector(Provider<IRxBusPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<IRxBusPresenter> mPresenterProvider) {
        return new LoginActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // A null activity is rejected here, before the provider's get() is called, so no presenter
        // is created for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    }
}
