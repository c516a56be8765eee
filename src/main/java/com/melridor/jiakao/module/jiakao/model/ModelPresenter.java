/*
 * Loads question items page by page for one km/model pair, using the id of the last item received
 * as the cursor for the next request. getData fetches the first page or a refresh and reports
 * through loadData, while getMoreData fetches the following page and reports through loadMoreData,
 * noMoreData or loadNoData. Both cast mView to Context to get the user type, so the view must be
 * an Android Context such as ModelActivity.
 */
package com.melridor.jiakao.module.jiakao.model;

import android.content.Context;

import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.loader.JiaKaoLoader;
import com.melridor.jiakao.module.base.BaseShowError;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * Description: 模拟考试业务逻辑处理
 */

public class ModelPresenter implements IBasePresenter {

    private final IModelView mView;
    private int km;
    private int model;

    /**
     * Paging cursor: 0 starts from the beginning; after a page whose last item has id 57, the next
     * request passes 57. pageSize is the number of items asked for per request.
     */
    private int mLastId = 0;
    private int pageSize = 100;

    public ModelPresenter(IModelView view, int km, int model) {
        mView = view;
        this.km = km;
        this.model = model;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // Only a refresh resets the cursor; a non-refresh call continues from the current mLastId.
        if (isRefresh) {
            mLastId = 0;
        }

        JiaKaoLoader jiakao = new JiaKaoLoader();
        jiakao.getZjs(km, model, Utils.getUserType((Context) mView), pageSize, mLastId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // A refresh is ended with finishRefresh instead, so the loading view is
                        // shown only for a non-refresh load and hidden again in onCompleted.
                        if (!isRefresh) {
                            mView.showLoading();
                        }
                    }
                })
                .compose(RxResultHelper.<List<ItemInfo>>handleResult())
                .subscribe(new Subscriber<List<ItemInfo>>() {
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
                        if (isRefresh) {
                            mView.finishRefresh();
                            // During a refresh the error is only toasted and loadData is not
                            // called, so the current list stays; otherwise the view shows the
                            // error itself.
                            ToastUtils.showToast(BaseShowError.getError(e));
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<ItemInfo> zjs) {
                        // An empty page keeps the cursor unchanged but is still passed to
                        // loadData.
                        if (zjs.size() > 0) {
                            mLastId = zjs.get(zjs.size() - 1).getId();
                        }

                        mView.loadData(zjs);
                    }
                });
    }

    @Override
    public void getMoreData() {
        JiaKaoLoader jiakao = new JiaKaoLoader();
        jiakao.getZjs(km, model, Utils.getUserType((Context) mView), pageSize, mLastId)
                .compose(RxResultHelper.<List<ItemInfo>>handleResult())
                .subscribe(new Subscriber<List<ItemInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(List<ItemInfo> zjs) {
                        // An empty page marks the end of the list: the cursor stays put and the
                        // view is told there is no more data.
                        if (zjs.size() > 0) {
                            mLastId = zjs.get(zjs.size() - 1).getId();
                            mView.loadMoreData(zjs);
                        } else {
                            mView.noMoreData();
                        }
                    }
                });
    }
}
