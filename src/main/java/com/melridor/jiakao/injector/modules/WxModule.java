package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.wxapi.WXPayEntryActivity;
import com.melridor.jiakao.wxapi.WxPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Builds the WeChat pay result screen's presenter from the activity and the application's bus.
 */
@Module
public class WxModule {

    private final WXPayEntryActivity mView;

    public WxModule(WXPayEntryActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new WxPresenter(mView, rxBus);
    }
}
