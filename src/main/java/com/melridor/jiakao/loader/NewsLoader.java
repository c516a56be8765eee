package com.melridor.jiakao.loader;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.http.RetrofitServiceManager;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * News lists and articles.
 */
public class NewsLoader {
    private final ApiService mService;

    public NewsLoader() {
        mService = RetrofitServiceManager.getInstance().create(ApiService.class);
    }

    /**
     * News of class id (0 = all classes), newest first, ids below lastId when lastId > 0.
     */
    public Observable<BaseResponse<List<NewsInfo>>> getNewsList(int id, int size, int lastId) {
        return observe(mService.getNewsList(id, size, lastId));
    }

    public Observable<BaseResponse<NewsInfo>> getNews(int id) {
        return observe(mService.getNews(id));
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread.
     */
    private static <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
