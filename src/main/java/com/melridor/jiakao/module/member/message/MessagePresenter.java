/*
 * Loads one message by id for IMessageView, with the id fixed at construction. getData subscribes
 * to the loader's request, unwraps the response through RxResultHelper, ties the subscription to
 * the view's lifecycle, and routes the result to loadData, errors to showError and completion to
 * hideLoading.
 */
package com.melridor.jiakao.module.member.message;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.RxResultHelper;

import rx.Subscriber;
import rx.functions.Action0;

public class MessagePresenter implements IBasePresenter {
    private final IMessageView mView;
    private final int mID;

    public MessagePresenter(int id, IMessageView view) {
        this.mID = id;
        this.mView = view;
    }

    @Override
    public void getData(boolean isRefresh) {
        // A new loader is created for each call, and isRefresh does not change the request.
        MemberLoader loader = new MemberLoader();
        loader.getMessage(mID)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Runs when the subscription starts, so the loading view shows while the
                        // message is fetched.
                        mView.showLoading();
                    }
                }).compose(RxResultHelper.<MessageInfo>handleResult())
                .compose(mView.<MessageInfo>bindToLife())
                .subscribe(new Subscriber<MessageInfo>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged as well as passed to the view.
                        Logger.e(e.toString());
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(MessageInfo messageDetailBean) {
                        mView.loadData(messageDetailBean);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }

}
