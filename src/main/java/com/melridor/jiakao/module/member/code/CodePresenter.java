/*
 * Presenter that loads the QR data for the code screen. getData shows loading when the
 * subscription starts. It passes the loader's stream through RxResultHelper.handleResult to get a
 * CodeInfo, then through the view's bindToLife, and delivers the result to loadData. Completion
 * hides loading, and an error goes to showError.
 */
package com.melridor.jiakao.module.member.code;

import com.melridor.jiakao.bean.CodeInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.RxResultHelper;

import rx.Subscriber;
import rx.functions.Action0;

public class CodePresenter implements IBasePresenter {
    private final ICodeView mView;

    public CodePresenter(ICodeView iView) {
        this.mView = iView;
    }

    @Override
    public void getData(boolean isRefresh) {
        MemberLoader loader = new MemberLoader();
        loader.getQr()
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .compose(RxResultHelper.handleResult())
                .compose(mView.<CodeInfo>bindToLife())
                .subscribe(new Subscriber<CodeInfo>() {
                    @Override
                    public void onCompleted() {
                        // Runs after onNext, so loadData has stored the data before hideLoading
                        // sets up the QR drawing.
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.showError(e);
                    }
                    @Override
                    public void onNext(CodeInfo codeInfo) {
                        mView.loadData(codeInfo);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }
}
