/*
 * Loads the team list page by page for an ITgsView using a cursor. Each request passes the page
 * size and the id of the last item received, and every non-empty page advances mLastId. getData
 * performs the first load or a refresh and routes progress and errors to the refresh or loading
 * indicators. getMoreData appends pages and reports an empty page as the end of the data. Both
 * methods share mLastId, so a refresh also resets the position that later load-more calls use.
 */
package com.melridor.jiakao.module.member.tg;

import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.BaseShowError;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

public class TgsPresenter implements IBasePresenter {

    private final ITgsView mView;
    /**
     * Cursor: the id of the last item received, with 0 meaning start from the beginning. For
     * example, a page ending with id 120 makes the next request getTeam(20, 120).
     */
    private int mLastId = 0;
    private int pageSize = 20;

    public TgsPresenter(ITgsView view) {
        mView = view;
    }

    @Override
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            mLastId = 0;
        }
        MemberLoader member = new MemberLoader();
        member.getTeam(pageSize, mLastId).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                // Only a non-refresh load shows the loading view. A refresh is ended through
                // finishRefresh in onCompleted or onError instead.
                if (!isRefresh) {
                    mView.showLoading();
                }
            }
        }).
                compose(RxResultHelper.<List<ItemInfo>>handleResult()).
                subscribe(new Subscriber<List<ItemInfo>>() {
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
                            // A failed refresh only shows a toast with the mapped error message
                            // and does not call loadData. A failed first load shows the error
                            // state instead.
                            ToastUtils.showToast(BaseShowError.getError(e));
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<ItemInfo> tg) {
                        // An empty page leaves the cursor unchanged but is still passed to
                        // loadData.
                        if (tg.size() > 0) {
                            mLastId = tg.get(tg.size() - 1).getId();
                        }
                        mView.loadData(tg);
                    }
                });
    }

    @Override
    public void getMoreData() {
        MemberLoader member = new MemberLoader();
        member.getTeam(pageSize, mLastId).
                compose(RxResultHelper.<List<ItemInfo>>handleResult()).
                subscribe(new Subscriber<List<ItemInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A paging failure leaves mLastId untouched, so the next load-more asks
                        // for the same page again.
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(List<ItemInfo> tg) {

                        if (tg.size() > 0) {
                            mLastId = tg.get(tg.size() - 1).getId();
                            mView.loadMoreData(tg);
                        } else {
                            // An empty page means the cursor is already past the last item.
                            mView.noMoreData();
                        }
                    }
                });
    }
}
