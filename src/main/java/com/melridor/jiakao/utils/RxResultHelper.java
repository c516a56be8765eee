package com.melridor.jiakao.utils;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.module.base.BaseResponseError;

import rx.Observable;
import rx.functions.Func1;

/**
 * Unwraps server replies.
 */
public class RxResultHelper {

    /**
     * BaseResponse&lt;T&gt; to its data: a reply with success true emits getData() (which may be
     * null); a reply with success false ends in onError with a BaseResponseError carrying the
     * server's msg.
     */
    public static <T> Observable.Transformer<BaseResponse<T>, T> handleResult() {
        return new Observable.Transformer<BaseResponse<T>, T>() {
            @Override
            public Observable<T> call(Observable<BaseResponse<T>> responses) {
                return responses.flatMap(new Func1<BaseResponse<T>, Observable<T>>() {
                    @Override
                    public Observable<T> call(BaseResponse<T> response) {
                        if (response.isSuccess()) {
                            return Observable.just(response.getData());
                        }
                        return Observable.error(new BaseResponseError(response.getMsg()));
                    }
                });
            }
        };
    }
}
