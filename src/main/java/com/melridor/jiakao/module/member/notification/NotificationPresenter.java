/*
 * Pages the user's messages into INotificationView with a cursor, mLastId, which each request
 * passes to the loader together with pageSize. getData resets the cursor on refresh, and
 * getMoreData continues from it and only appends. Both move the cursor forward after each
 * non-empty page, so they share this state. registerRxBus and unregisterRxBus keep event
 * subscriptions in the shared RxBus under this presenter.
 */
package com.melridor.jiakao.module.member.notification;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.BaseShowError;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.rxbus.RxBus;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Action1;

public class NotificationPresenter implements IRxBusPresenter {

    private int pageSize = 20;
    /**
     * 0 on creation and after a refresh; after each non-empty page, it holds the id of that page's
     * last item.
     */
    private int mLastId = 0;

    private final INotificationView mView;
    private final RxBus mRxBus;

    public NotificationPresenter(INotificationView mView, RxBus mRxBus) {
        this.mView = mView;
        this.mRxBus = mRxBus;
    }

    @Override
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            mLastId = 0;
        }
        MemberLoader member = new MemberLoader();
        member.getMessages(pageSize, mLastId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // On a refresh the view's refresh state is ended through finishRefresh
                        // instead, so the loading view shows only for a non-refresh load.
                        if (!isRefresh) {
                            mView.showLoading();
                        }
                    }
                }).compose(RxResultHelper.<List<MessageInfo>>handleResult())
                .subscribe(new Subscriber<List<MessageInfo>>() {
                    @Override
                    public void onCompleted() {
                        if (isRefresh) {
                            mView.finishRefresh();
                        } else {
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed refresh only shows a toast, while a failed non-refresh load
                        // puts the view into its error state.
                        if (isRefresh) {
                            mView.finishRefresh();
                            ToastUtils.showToast(BaseShowError.getError(e));
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<MessageInfo> messages) {
                        if (messages.size() > 0) {
                            // Example: a page with ids 58 to 39 sets the cursor to 39 and stores
                            // 58, the first item's id; the view is cast to Context for this.
                            mLastId = messages.get(messages.size() - 1).getId();
                            Utils.setMessageLastId((Context) mView, messages.get(0).getId());
                        }
                        // An empty refresh still goes to loadData with the empty list.
                        if (!isRefresh && messages.size() == 0) {
                            mView.nullData();
                        } else {
                            mView.loadData(messages);
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        MemberLoader member = new MemberLoader();
        // No loading indicator and no reset here; the request continues from the previous page's
        // cursor.
        member.getMessages(pageSize, mLastId).compose(RxResultHelper.<List<MessageInfo>>handleResult())
                .subscribe(new Subscriber<List<MessageInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(List<MessageInfo> messages) {
                        // An empty page ends paging, and the cursor is left unchanged.
                        if (messages.size() > 0) {
                            mLastId = messages.get(messages.size() - 1).getId();
                            mView.loadMoreData(messages);
                        } else {
                            mView.noMoreData();
                        }
                    }
                });
    }

    @Override
    public <T> void registerRxBus(Class<T> eventType, Action1<T> action) {
        // Errors from the event stream are only logged.
        Subscription subscription = mRxBus.doSubscribe(eventType, action, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                Logger.e(throwable.toString());
            }
        });
        // Stored with this presenter as the key, so unregisterRxBus can release them by passing
        // the same key.
        mRxBus.addSubscription(this, subscription);
    }

    @Override
    public void unregisterRxBus() {
        mRxBus.unSubscribe(this);
    }

}
