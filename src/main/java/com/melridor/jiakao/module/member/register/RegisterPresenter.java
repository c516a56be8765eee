/*
 * Runs registration through MemberLoader: register builds the request, shows loading when it is
 * subscribed, binds it to the view's lifetime and passes the reply to loadData or the failure to
 * showError. login only posts a LoginEvent on the bus, and subscriptions made through
 * registerRxBus are stored under this presenter and removed by unregisterRxBus with the same key.
 */
package com.melridor.jiakao.module.member.register;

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

/**
 * Presenter for registration: sends the new user's details and posts the login event on the RxBus.
 */
public class RegisterPresenter implements IRxBusPresenter {
    private final IRegisterView mView;
    private final RxBus mRxBus;

    public RegisterPresenter(IRegisterView view, RxBus rxBus) {
        this.mView = view;
        this.mRxBus = rxBus;
    }

    /**
     * Does nothing; the only request this presenter makes is register.
     */
    @Override
    public void getData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    /**
     * Registers user together with the device IMEI; the reply goes to loadData.
     */
    public void register(UserInfo user, String imei) {
        // A fresh loader per call; imei is sent alongside the user data.
        new MemberLoader().register(user, imei)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .compose(mView.<BaseResponse<UserInfo>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not run after an error, so the indicator is hidden here
                        // too before the error is shown.
                        mView.hideLoading();
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        // The response is passed on as received; no checking happens here.
                        mView.loadData(userInfoBaseResponse);
                    }
                });
    }

    /**
     * Only posts a LoginEvent with LOGIN_EVENT to RxBus subscribers; no request is made here.
     */
    public void login(UserInfo userInfo) {
        // Nothing here ties this event to register's result; the caller chooses which user to
        // announce.
        mRxBus.post(new LoginEvent(LoginEvent.LOGIN_EVENT, userInfo));
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors from the bus stream are logged and never reach the view.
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
