/*
 * Loads points records page by page for IJfView, using the id of the last record received as the
 * cursor for the next request. getData starts or refreshes the list. getMoreData continues from
 * the shared mLastId, so it relies on an earlier page having set that cursor. Results go to
 * loadData, loadMoreData or noMoreData, and failures go to the view's error or abnormal-state
 * methods.
 */
package com.melridor.jiakao.module.member.jf;

import com.melridor.jiakao.bean.JfInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.BaseShowError;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class JfPresenter implements IBasePresenter {
    private final IJfView mView;
    /**
     * Holds the id of the last record of the most recent non-empty page; 0 asks for the first
     * page.
     */
    private int mLastId = 0;
    /**
     * Number of records asked for in each request, for both first and further pages.
     */
    private int pageSize = 20;

    public JfPresenter(IJfView view) {
        mView = view;
    }

    @Override
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            // A refresh discards the cursor so the first page is fetched again; a plain load keeps
            // the current cursor.
            mLastId = 0;
        }
        MemberLoader member = new MemberLoader();
        member.getJf(pageSize, mLastId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // During a refresh the refresh indicator is already showing, so the
                        // loading view appears only for a non-refresh load.
                        if (!isRefresh) {
                            mView.showLoading();
                        }
                    }
                })
                .compose(RxResultHelper.handleResult())
                .subscribe(new Subscriber<List<JfInfo>>() {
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
                        // A failed refresh keeps the current list and only shows a toast; a failed
                        // plain load shows the view's error state instead.
                        if (isRefresh) {
                            mView.finishRefresh();
                            ToastUtils.showToast(BaseShowError.getError(e));
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<JfInfo> jf) {
                        // Example: a page whose last record has id 57 makes the next request
                        // getJf(20, 57). An empty page leaves the cursor as it was.
                        if (jf.size() > 0) {
                            mLastId = jf.get(jf.size() - 1).getId(); // 获取上一页的最后一个的 id
                        }
                        mView.loadData(jf);
                    }
        });

    }

    @Override
    public void getMoreData() {
        MemberLoader member = new MemberLoader();
        member.getJf(pageSize, mLastId)
                .compose(RxResultHelper.handleResult())
                .subscribe(new Subscriber<List<JfInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page puts the adapter into its abnormal state rather than
                        // showing the full error view.
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(List<JfInfo> jf) {
                        // An empty page marks the end of the list; the cursor only moves on when
                        // records arrived.
                        if (jf.size() > 0) {
                            mLastId = jf.get(jf.size() - 1).getId();
                            mView.loadMoreData(jf);
                        } else {
                            mView.noMoreData();
                        }
                    }
                });

    }
}
