/*
 * Turns a Throwable into a message for the user. The checks run from network and HTTP failures
 * through parse errors to BaseResponseError, and the first match wins. Only an unmatched type is
 * logged, and only that type keeps the default text.
 */
package com.melridor.jiakao.utils;

import android.net.ParseException;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;
import com.melridor.jiakao.module.base.BaseResponseError;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

/**
 * 错误处理
 */

public class ErrorHelper {
    public static String getMsg(Throwable e) {
        // Default for unmatched types: the fixed prefix followed by e.getMessage(), which shows as
        // "null" when the exception has no message.
        String errorMsg = "未知错误" + e.getMessage(); //默认错误
        if (e instanceof UnknownHostException) {
            errorMsg = "网络不可用";
        } else if (e instanceof SocketTimeoutException) {
            errorMsg = "请求网络超时";
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;

            errorMsg = convertStatusCode(httpException);
        } else if (e instanceof JsonParseException || e instanceof ParseException || e instanceof JSONException
                || e instanceof JsonIOException) {
            errorMsg = "数据解析错误";
        } else if (e instanceof BaseResponseError) {

            // BaseResponseError's own message is used unchanged.
            errorMsg = e.getMessage();

        } else {
            Logger.e(e.getMessage());
        }
        return errorMsg;
    }

    /**
     * The known codes 500, 404, 403 and 307 get fixed text; any other code, for example 401, falls
     * back to the response's status message.
     */
    private static String convertStatusCode(HttpException httpException) {
        String msg;
        if (httpException.code() == 500) {
            msg = "服务器发生错误";
        } else if (httpException.code() == 404) {
            msg = "请求地址不存在";
        } else if (httpException.code() == 403) {
            msg = "请求被服务器拒绝";
        } else if (httpException.code() == 307) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }
}
