/*
 * Drives the login screen through MemberLoader. getCode and the four-argument login each build a
 * fresh request, show a loading indicator when it is subscribed, tie it to the view's lifetime
 * with bindToLife, and hand the reply to the view or its error to showError. The one-argument
 * login only broadcasts a LoginEvent, and registerRxBus and unregisterRxBus manage this
 * presenter's bus subscriptions with the presenter itself as key.
 */
package com.melridor.jiakao.module.member.login;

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
 * Presenter for the login screen: requests SMS codes, signs in by password or code and posts the
 * login event on the RxBus.
 */
public class LoginPresenter implements IRxBusPresenter {
    private final ILoginView mView;
    private final RxBus mRxBus;

    public LoginPresenter(ILoginView view, RxBus rxBus) {
        this.mView = view;
        this.mRxBus = rxBus;
    }

    /**
     * No-op; this screen's requests start only from getCode and login.
     */
    @Override
    public void getData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }

    /**
     * Asks the server to send a verification code to phone; the reply goes to code().
     */
    public void getCode(String phone) {
        // A new MemberLoader is made per call, so the presenter keeps no loader state between
        // requests.
        new MemberLoader().getCode(phone)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the subscribe below takes place, so the indicator appears as
                        // the request starts.
                        mView.showLoading();
                    }
                })
                .compose(mView.<BaseResponse<Object>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<Object>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava never calls onCompleted after onError, so without this line the
                        // indicator would stay up on a failed request.
                        mView.hideLoading();
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<Object> baseResponse) {
                        // The whole response is handed to the view as received; nothing is checked
                        // here.
                        mView.code(baseResponse);
                    }
                });
    }

    /**
     * Signs in; pass is the password when model is "pass" and the SMS code when it is "code".
     */
    public void login(String phone, String pass, String imei, String model) {
        // Same flow as getCode, but the reply goes to loadData instead of code.
        new MemberLoader().login(phone, pass, imei, model)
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
                        mView.hideLoading();
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        mView.loadData(userInfoBaseResponse);
                    }
                });
    }

    /**
     * Only posts a LoginEvent with LOGIN_EVENT to RxBus subscribers; no request is made here.
     */
    public void login(UserInfo userInfo) {
        mRxBus.post(new LoginEvent(LoginEvent.LOGIN_EVENT, userInfo));
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Bus errors are logged and not passed to the view.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Stored under this presenter, the same key unregisterRxBus passes to unSubscribe.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
