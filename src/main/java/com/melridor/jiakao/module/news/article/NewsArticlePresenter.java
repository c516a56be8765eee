/*
 * Loads one article by the id fixed at construction and pushes it to INewsArticleView. getData
 * builds a NewsLoader and shows loading on subscribe. It then unwraps the result through
 * RxResultHelper.handleResult, binds it to the view's lifecycle, and delivers the NewsInfo to
 * loadData, logging and showing any error.
 */
package com.melridor.jiakao.module.news.article;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.loader.NewsLoader;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.RxResultHelper;

import rx.Subscriber;
import rx.functions.Action0;

public class NewsArticlePresenter implements IBasePresenter {

    private final int mNewsId;
    private final INewsArticleView mView;

    public NewsArticlePresenter(int newsId, INewsArticleView view) {
        this.mNewsId = newsId;
        this.mView = view;
    }

    @Override
    public void getData(boolean isRefresh) {
        NewsLoader newsLoader = new NewsLoader();
        // isRefresh is not used; every call reloads the same id.
        newsLoader.getNews(mNewsId)
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mView.showLoading();
                    }
                })
                .compose(RxResultHelper.<NewsInfo>handleResult())
                .compose(mView.<NewsInfo>bindToLife())
                .subscribe(new Subscriber<NewsInfo>() {
                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged as well as shown; onCompleted does not follow, so
                        // hideLoading is not called on this path.
                        Logger.e(e.toString());
                        mView.showError(e);
                    }

                    @Override
                    public void onNext(NewsInfo newsDetailBean) {
                        mView.loadData(newsDetailBean);
                    }
                });
    }


    @Override
    public void getMoreData() {

    }
}
