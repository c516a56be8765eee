package com.melridor.jiakao.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Rx helpers.
 */
public class RxHelper {

    /**
     * Counts down: emits seconds, seconds - 1, ... 0, one value a second (the first at once), on
     * the main thread, then completes. A negative value counts from 0.
     */
    public static Observable<Integer> countdown(int seconds) {
        final int countTime = seconds < 0 ? 0 : seconds;
        return Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.computation())
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long elapsed) {
                        return countTime - elapsed.intValue();
                    }
                })
                .take(countTime + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
