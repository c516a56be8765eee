package com.melridor.jiakao.module.member.jihuo;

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
 * Presenter for the activation-code screen: sends the code to the server and posts the login event
 * with the returned user.
 */
public class JihuoPresenter implements IRxBusPresenter {
    private final IJihuoView mView;
    private final RxBus mRxBus;

    public JihuoPresenter(IJihuoView view, RxBus rxBus) {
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
     * Redeems code for the signed-in phone; the reply goes to loadPd.
     */
    public void jihuo(String imei, String phone, String code) {
        new MemberLoader().jihuo(imei, phone, code)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showPd();
                    }
                })
                .compose(mView.<BaseResponse<UserInfo>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                    @Override
                    public void onCompleted() {
                        mView.hidePd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not follow an error, so the dialog is closed here.
                        mView.hidePd();
                        mView.showPd(e);
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                        mView.loadPd(userInfoBaseResponse);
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
