package com.melridor.jiakao.utils;

import android.os.SystemClock;

/**
 * Drops repeated clicks: one instance may serve several buttons.
 */
public class AntiShake {

    /** Clicks closer than this to the last accepted one are dropped. */
    private static final long INTERVAL = 1000;

    private boolean mClicked;
    private long mLastTime;

    /**
     * True when the click should be ignored: an earlier click was accepted less than a second ago.
     * Otherwise records this click and returns false.
     */
    public boolean check() {
        long now = SystemClock.elapsedRealtime();
        if (mClicked && now - mLastTime < INTERVAL) {
            return true;
        }
        mClicked = true;
        mLastTime = now;
        return false;
    }
}
