/*
 * Keeps the NotificationActivity from construction; providePresenter pairs it with the RxBus
 * Dagger injects into a NotificationPresenter, and provideAdapter builds a NotificationAdapter on
 * the same activity, both marked @PerActivity.
 */
package com.melridor.jiakao.injector.modules;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.melridor.jiakao.adapter.NotificationAdapter;
import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.notification.NotificationActivity;
import com.melridor.jiakao.module.member.notification.NotificationPresenter;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Message list screen: its presenter and the message-row adapter.
 */
@Module
public class NotificationModule {

    private final NotificationActivity mView;

    public NotificationModule(NotificationActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new NotificationPresenter(mView, rxBus);
    }

    @PerActivity
    @Provides
    public BaseQuickAdapter provideAdapter() {
        return new NotificationAdapter(mView);
    }
}
