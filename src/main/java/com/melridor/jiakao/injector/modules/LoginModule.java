package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.login.LoginPresenter;
import com.melridor.jiakao.module.member.login.LoginActivity;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the presenter of the login screen; the activity itself is the presenter's view.
 */
@Module
public class LoginModule {
    private final LoginActivity mView;

    public LoginModule(LoginActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new LoginPresenter(mView, rxBus);
    }
}
