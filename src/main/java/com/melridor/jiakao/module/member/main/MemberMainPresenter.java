package com.melridor.jiakao.module.member.main;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.VersionInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Presenter for the member tab: checks for a new version and relays login events through the
 * RxBus.
 */
public class MemberMainPresenter implements IRxBusPresenter {
    private final IMemberMainView mView;
    private final RxBus mRxBus;

    public MemberMainPresenter(IMemberMainView view, RxBus rxBus) {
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
     * Asks the server whether a version newer than code exists; the answer goes to loadData.
     */
    public void getVersion(int code) {
        new MemberLoader().version(code)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .compose(mView.<BaseResponse<VersionInfo>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<VersionInfo>>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onCompleted does not follow an error, so the dialog is closed here.
                        mView.hideLoading();
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(BaseResponse<VersionInfo> versionInfoBaseResponse) {
                        mView.loadData(versionInfoBaseResponse);
                    }
                });
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors in the event stream are only logged.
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
