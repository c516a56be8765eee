/*
 * Loads one id's ItemInfo list in pages of pageSize (20) through MemberLoader.getTeam1 and reports
 * to ITgView. mLastId holds the id of the last item received: a refresh resets it to 0, and each
 * non-empty page moves it forward. Unlike Tg3Presenter, every first or refreshed page goes to
 * loadData, empty ones included.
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

public class TgPresenter implements IBasePresenter {
    private final ITgView mView;
    /**
     * Example: a page ending with id 57 sets this to 57, and the next getTeam1 call passes 57; 0
     * is used for the first page.
     */
    private int mLastId = 0;
    private int pageSize = 20;
    private int mID;

    public TgPresenter(ITgView view, int id) {
        mID = id;
        this.mView = view;
    }

    @Override
    public void getData(final boolean isRefresh) {
        if (isRefresh) {
            mLastId = 0;
        }
        MemberLoader member = new MemberLoader();
        member.getTeam1(mID, pageSize, mLastId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // Only a non-refresh load shows the loading view.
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
                            // The error text from BaseShowError.getError is toasted, and the
                            // current list is left as it was.
                            ToastUtils.showToast(BaseShowError.getError(e));
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<ItemInfo> tg) {
                        // An empty page leaves the cursor unchanged.
                        if (tg.size() > 0) {
                            mLastId = tg.get(tg.size() - 1).getId();
                        }
                        // Empty pages also reach loadData here, since ITgView has no empty-data
                        // callback.
                        mView.loadData(tg);
                    }
                });
    }

    @Override
    public void getMoreData() {
        MemberLoader member = new MemberLoader();
        member.getTeam1(mID, pageSize, mLastId)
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
                    public void onNext(List<ItemInfo> tg) {
                        // Example: twenty items ending with id 80 move mLastId to 80 and are
                        // appended; an empty page calls noMoreData.
                        if (tg.size() > 0) {
                            mLastId = tg.get(tg.size() - 1).getId();
                            mView.loadMoreData(tg);
                        } else {
                            mView.noMoreData();
                        }
                    }
                });
    }
}
