/*
 * Presenter for the settings screen. It relays login state over the shared RxBus and runs two
 * MemberLoader requests whose results go back to the ISettingsView. info drives the loading, error
 * and data callbacks, while settings drives the separate Pd callbacks. registerRxBus files each
 * subscription under this presenter on the bus, and unregisterRxBus removes them under the same
 * key, so the two calls pair up. getData and getMoreData do nothing here.
 */
package com.melridor.jiakao.module.member.settings;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.rxbus.event.LoginEvent;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class SettingsPresenter implements IRxBusPresenter {
    /**
     * Both fields are set once in the constructor, and every callback below reports to this view.
     */
    private final ISettingsView mView;
    private final RxBus mRxBus;


    public SettingsPresenter(ISettingsView view, RxBus rxbus) {
        this.mView = view;
        this.mRxBus = rxbus;
    }

    /**
     * Left empty; the screen's user data comes from info instead.
     */
    @Override
    public void getData(boolean isRefresh) {

    }

    /**
     * Only posts a LoginEvent with LOGIN_EVENT to RxBus subscribers; no request is made here.
     */
    public void login(UserInfo userInfo) {
        //  用户已登录
        mRxBus.post(new LoginEvent(LoginEvent.LOGIN_EVENT, userInfo));
    }

    /**
     * Fetches the user record for this device and token. showLoading runs on subscribe and
     * hideLoading only on completion; an error goes to showError instead.
     */
    public void info(String deviceId, String token) {
        MemberLoader loader = new MemberLoader();
        // The response passes through the view's bindToLife transformer before the subscriber sees
        // it.
        loader.user(deviceId, token)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .compose(mView.bindToLife())
                .subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        mView.loadData(userInfoBaseResponse);
                    }
                });
    }

    /**
     * Submits changed user settings. Unlike info, nothing is shown on subscribe, and the result
     * goes to loadPd rather than loadData.
     */
    public void settings(UserInfo user, String deviceId, String token) {
        MemberLoader loader = new MemberLoader();
        loader.settings(user, deviceId, token)
                .compose(mView.bindToLife())
                .subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                    @Override
                    public void onCompleted() {
                        mView.hidePd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // hidePd comes first so the progress indicator is dismissed before
                        // showPd(e) reports the error.
                        mView.hidePd();
                        mView.showPd(e);
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        mView.loadPd(userInfoBaseResponse);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors delivered to this subscription are only logged through Logger.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is keyed by this presenter, the same key unregisterRxBus passes to
        // unSubscribe.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
