package com.melridor.jiakao.utils;

import android.os.CountDownTimer;

/**
 * A countdown on the main thread: after start(), onTick(remaining milliseconds) runs at once and
 * then every interval, and onFinish() once the time is over; cancel() stops it.
 */
public abstract class DefineTimer extends CountDownTimer {

    public DefineTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
