/*
 * Keeps the RequestActivity from construction and, with the injected RxBus, builds a
 * RequestPresenter marked @PerActivity.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.jf.RequestActivity;
import com.melridor.jiakao.module.member.jf.RequestPresenter;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Points exchange screen: its presenter, which posts on the application's bus.
 */
@Module
public class RequestModule {

    private final RequestActivity mView;

    public RequestModule(RequestActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new RequestPresenter(mView, rxBus);
    }
}
