package com.melridor.jiakao.wxapi;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.rxbus.event.LoginEvent;
import com.melridor.jiakao.utils.Utils;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Presenter for the WeChat pay result: asks the server for the order state and keeps the user the
 * server returns as the signed-in one.
 */
public class WxPresenter implements IRxBusPresenter {
    private final IWxView mView;
    private final RxBus mRxBus;

    public WxPresenter(IWxView view, RxBus rxBus) {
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
     * One order check; a failure reaches the view as null so it can poll again.
     */
    public void getOrders(String prepayId) {
        new MemberLoader().getOrder(prepayId)
                .compose(mView.<BaseResponse<UserInfo>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<UserInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(e.toString());
                        mView.loadData(null);
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfo> response) {
                        mView.loadData(response);
                    }
                });
    }

    /**
     * Keeps the user as the signed-in one (the view is the activity) and tells the other screens.
     */
    public void login(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        Utils.login((Context) mView, userInfo);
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
