/*
 * Keeps the VipActivity given at construction and pairs it with the injected RxBus in a
 * VipPresenter marked @PerActivity.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.vip.VipActivity;
import com.melridor.jiakao.module.member.vip.VipPresenter;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the VIP screen's presenter from the activity and the application's bus.
 */
@Module
public class VipModule {

    private final VipActivity mView;

    public VipModule(VipActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new VipPresenter(mView, rxBus);
    }
}
