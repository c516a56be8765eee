package com.melridor.jiakao.module.news.newslist;

import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.loader.NewsLoader;
import com.melridor.jiakao.module.base.BaseShowError;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.RxResultHelper;
import com.melridor.jiakao.utils.ToastUtils;

import java.util.List;

import rx.Subscriber;
import rx.functions.Action0;

/**
 * Pages the news of one tab from the server: the first page (again on refresh), then the next
 * pages after the id of the last row received.
 */
public class NewsListPresenter implements IBasePresenter {

    private final INewsListView mView;
    /**
     * Id of the tab the list belongs to, passed on to the server.
     */
    private final int mId;
    private final int pageSize = 10;
    /**
     * Paging cursor: id of the last row received; 0 asks for the first page.
     */
    private int mLastId = 0;

    public NewsListPresenter(INewsListView view, int id) {
        mView = view;
        mId = id;
    }

    @Override
    public void getData(final boolean isRefresh) {
        // The first page is asked for with lastId 0, also on a retry or a refresh.
        new NewsLoader().getNewsList(mId, pageSize, 0)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (!isRefresh) {
                            mView.showLoading();
                        }
                    }
                })
                .compose(RxResultHelper.<List<NewsInfo>>handleResult())
                .compose(mView.<List<NewsInfo>>bindToLife())
                .subscribe(new Subscriber<List<NewsInfo>>() {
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
                        // A failed refresh keeps the rows shown and only toasts.
                        if (isRefresh) {
                            mView.finishRefresh();
                            ToastUtils.showToast(BaseShowError.getError(e));
                        } else {
                            mView.showError(e);
                        }
                    }

                    @Override
                    public void onNext(List<NewsInfo> news) {
                        mLastId = news.size() > 0 ? news.get(news.size() - 1).getId() : 0;
                        if (!isRefresh && news.size() == 0) {
                            mView.showNoData();
                            return;
                        }
                        mView.loadData(news);
                        // A page shorter than the page size is the last one.
                        if (news.size() < pageSize) {
                            mView.noMoreData();
                        }
                    }
                });
    }

    @Override
    public void getMoreData() {
        new NewsLoader().getNewsList(mId, pageSize, mLastId)
                .compose(RxResultHelper.<List<NewsInfo>>handleResult())
                .compose(mView.<List<NewsInfo>>bindToLife())
                .subscribe(new Subscriber<List<NewsInfo>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The cursor is unchanged, so a retry asks for the same page.
                        mView.loadNoData();
                    }

                    @Override
                    public void onNext(List<NewsInfo> news) {
                        if (news.size() > 0) {
                            mLastId = news.get(news.size() - 1).getId();
                            mView.loadMoreData(news);
                        }
                        if (news.size() < pageSize) {
                            mView.noMoreData();
                        }
                    }
                });
    }
}
