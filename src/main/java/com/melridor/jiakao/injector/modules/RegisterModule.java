/*
 * Keeps the RegisterActivity from construction and, given the RxBus that Dagger injects, builds a
 * RegisterPresenter marked @PerActivity.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.register.RegisterPresenter;
import com.melridor.jiakao.module.member.register.RegisterActivity;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the presenter of the registration screen; the activity itself is the presenter's view.
 */
@Module
public class RegisterModule {
    private final RegisterActivity mView;

    public RegisterModule(RegisterActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new RegisterPresenter(mView, rxBus);
    }
}
