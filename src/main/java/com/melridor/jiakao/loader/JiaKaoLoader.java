package com.melridor.jiakao.loader;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.bean.JiaKaoInfo;
import com.melridor.jiakao.bean.QuestionInfo;
import com.melridor.jiakao.http.RetrofitServiceManager;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Subject page, chapter/category lists and questions.
 */
public class JiaKaoLoader {
    private final ApiService mService;

    public JiaKaoLoader() {
        mService = RetrofitServiceManager.getInstance().create(ApiService.class);
    }

    /**
     * Ads and the recommended news of subject km.
     */
    public Observable<BaseResponse<JiaKaoInfo>> getKad(int km) {
        return observe(mService.getKad(km));
    }

    /**
     * Chapters (model 3) or categories (models 2, 4, 8) of subject km with ids after lastId, at most
     * size rows; type is the user's car type.
     */
    public Observable<BaseResponse<List<ItemInfo>>> getZjs(int km, int model, int type, int size, int lastId) {
        return observe(mService.getZjs(km, model, type, size, lastId));
    }

    /**
     * Questions of subject km for a model: 1 all in order, 3 chapter item, 2/4/8 category item,
     * 5 an exam paper, 6/7 exactly the comma-separated ids.
     */
    public Observable<BaseResponse<List<QuestionInfo>>> getQuesstions(int km, int model, int item, int type, String ids) {
        return observe(mService.getQuesstions(km, model, item, type, ids));
    }

    /**
     * Runs the request on the io scheduler and delivers on the main thread.
     */
    private static <T> Observable<T> observe(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
