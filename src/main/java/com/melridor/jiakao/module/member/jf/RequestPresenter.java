/*
 * Drives the points exchange screen. info() fetches the member's points, remark and exchange
 * rules, and update() submits an exchange; both report back to IRequestView and pass through the
 * view's bindToLife. login() posts the updated user as a LoginEvent on the RxBus, and
 * registerRxBus and unregisterRxBus manage this presenter's bus subscriptions. getData and
 * getMoreData are empty because the screen loads through info().
 */
package com.melridor.jiakao.module.member.jf;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.JfInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.rxbus.event.LoginEvent;
import com.melridor.jiakao.utils.RxResultHelper;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class RequestPresenter implements IRxBusPresenter {
    private final IRequestView mView;
    private final RxBus mRxBus;

    public RequestPresenter(IRequestView view, RxBus rxBus) {
        mView = view;
        mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {

    }

    public void login(UserInfo info) {
        // Subscribers to LoginEvent receive the user, tagged with LOGIN_EVENT as its type.
        mRxBus.post(new LoginEvent(LoginEvent.LOGIN_EVENT, info));
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors on the bus stream go to this action and are only logged.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // The subscription is stored under this presenter so unregisterRxBus can drop all of them
        // at once.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

    @Override
    public void getMoreData() {

    }

    public void info() {
        MemberLoader loader = new MemberLoader();
        // Loading is shown when the request is subscribed, before any data arrives. After
        // handleResult the stream carries the JfInfo that onNext expects.
        loader.getUserJf().doOnSubscribe(new Action0() {
            @Override
            public void call() {
                mView.showLoading();
            }
        })
                .compose(RxResultHelper.handleResult())
                .compose(mView.bindToLife())
                .subscribe(new Subscriber<JfInfo>() {
                    @Override
                    public void onCompleted() {
                        // The loading view is hidden only on completion; on error, showError takes
                        // over the view.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(JfInfo jfInfo) {
                        mView.loadData(jfInfo);
                    }
                });
    }

    public void update(int jf, int type, String name, String card) {
        MemberLoader loader = new MemberLoader();
        // Unlike info(), no handleResult is applied, so the raw BaseResponse reaches loadPd, which
        // checks isSuccess itself.
        loader.updateUserJf(jf, type, name, card)
                .compose(mView.bindToLife())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is closed on completion and on error, so it never stays up
                        // after the request ends.
                        mView.hidePd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidePd();
                        mView.showPd(e);
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.loadPd(baseResponse);
                    }
                });
    }
}
