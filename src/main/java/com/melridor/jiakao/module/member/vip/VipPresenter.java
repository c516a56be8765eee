/*
 * Drives the VIP membership screen: each request builds a fresh MemberLoader, ties the returned
 * Observable to the view's lifecycle through bindToLife, and forwards results, errors and progress
 * state to IVipView. Price lookups come in two forms: getData uses the page's loading indicator,
 * while getPrice uses a separate progress dialog. getPay reports through its own pay-progress
 * methods. Login is not handled here; login only posts a LoginEvent on the shared RxBus.
 * registerRxBus and unregisterRxBus manage this presenter's own bus subscriptions, which are
 * grouped under this instance.
 */
package com.melridor.jiakao.module.member.vip;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.PayInfo;
import com.melridor.jiakao.bean.PriceInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.rxbus.event.LoginEvent;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class VipPresenter implements IRxBusPresenter {
    private final IVipView mView;
    private final RxBus mRxBus;

    public VipPresenter(IVipView view, RxBus rxBus) {
        this.mView = view;
        this.mRxBus = rxBus;
    }

    @Override
    public void getData(boolean isRefresh) {

        // A new loader is made per call, so nothing is cached between refreshes.
        MemberLoader memberLoader = new MemberLoader();

        // isRefresh is not used; both first load and refresh request the price with an empty
        // string argument, while getPrice passes a phone.
        memberLoader.getPrice("")
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the subscriber subscribes, so the loading view appears before
                        // the request is made.
                        mView.showLoading();
                    }
                })
                .compose(mView.<BaseResponse<PriceInfo>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<PriceInfo>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error path only calls showError; hideLoading runs just on normal
                        // completion.
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<PriceInfo> priceBaseResponse) {
                        mView.loadData(priceBaseResponse);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

    /**
     * The event carries the LOGIN_EVENT type and the given user to whoever subscribed to
     * LoginEvent on the same bus.
     */
    public void login(UserInfo userInfo) {
        mRxBus.post(new LoginEvent(LoginEvent.LOGIN_EVENT, userInfo));
    }

    public void getPrice(String phone) {
        MemberLoader memberLoader = new MemberLoader();
        memberLoader.getPrice(phone)
                .compose(mView.<BaseResponse<PriceInfo>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<PriceInfo>>() {
                    @Override
                    public void onStart() {
                        mView.showPd();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidePd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden before the error is shown, because onCompleted does
                        // not run after onError.
                        mView.hidePd();
                        mView.showPd(e);
                    }

                    @Override
                    public void onNext(BaseResponse<PriceInfo> priceInfoBaseResponse) {
                        mView.loadPd(priceInfoBaseResponse);
                    }
                });
    }

    /**
     * All five arguments are forwarded unchanged, in the same order, to MemberLoader.getPay.
     */
    public void getPay(String price, String code, double latitude, double longitude, int id) {
        MemberLoader memberLoader = new MemberLoader();
        memberLoader.getPay(price, code, latitude, longitude, id)
                .compose(mView.<BaseResponse<PayInfo>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<PayInfo>>() {
                    @Override
                    public void onStart() {
                        mView.showPayPd();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidePayPd();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // As in getPrice, the pay dialog is closed here because onCompleted will
                        // not follow an error.
                        mView.hidePayPd();
                        mView.showPayPd(e);
                    }

                    @Override
                    public void onNext(BaseResponse<PayInfo> payInfoBaseResponse) {
                        mView.loadPayPd(payInfoBaseResponse);
                    }
                });
    }

    @Override
    public <T> void registerRxBus(final Class<T> eventType, Action1<T> action) {
        // The third argument is this subscription's error handler, and it only logs the throwable.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Stored under this presenter so that unregisterRxBus, which unsubscribes by the same key,
        // can release them together.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }
}
