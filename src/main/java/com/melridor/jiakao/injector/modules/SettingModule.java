package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.setting.SettingPresenter;
import com.melridor.jiakao.module.member.setting.SettingActivity;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the presenter of the app settings screen; the activity itself is the presenter's view.
 */
@Module
public class SettingModule {
    private final SettingActivity mView;

    public SettingModule(SettingActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new SettingPresenter(mView, rxBus);
    }
}
