package com.melridor.jiakao.module.member.setting;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.rxbus.event.LoginEvent;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Presenter for the app settings screen; its only job is to announce sign-out on the RxBus.
 */
public class SettingPresenter implements IRxBusPresenter {
    private final ISettingView mView;
    private final RxBus mRxBus;

    public SettingPresenter(ISettingView view, RxBus rxBus) {
        this.mView = view;
        this.mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    /**
     * Posts the sign-out event; the local session is cleared by the caller (Utils.exit).
     */
    public void exit() {
        mRxBus.post(new LoginEvent(LoginEvent.EXIT_EVENT, null));
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
