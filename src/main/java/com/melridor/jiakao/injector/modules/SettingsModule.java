/*
 * Keeps the SettingsActivity from construction and, given the injected RxBus, builds a
 * SettingsPresenter marked @PerActivity.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.settings.SettingsPresenter;
import com.melridor.jiakao.module.member.settings.SettingsActivity;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the presenter of the profile screen; the activity itself is the presenter's view.
 */
@Module
public class SettingsModule {
    private final SettingsActivity mView;

    public SettingsModule(SettingsActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new SettingsPresenter(mView, rxBus);
    }
}
