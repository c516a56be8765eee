package com.melridor.jiakao.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts through the application context (set once by JiakaoApplication through init).
 * Call on the main thread.
 */
public class ToastUtils {

    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void showToast(String msg) {
        if (msg == null) {
            return;
        }
        Toast.makeText(sContext, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(int resId) {
        showToast(sContext.getString(resId));
    }

    /**
     * Shows the user-facing message for the error (ErrorHelper.getMsg).
     */
    public static void showToast(Throwable throwable) {
        showToast(ErrorHelper.getMsg(throwable));
    }
}
