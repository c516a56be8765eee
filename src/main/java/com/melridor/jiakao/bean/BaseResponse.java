/*
 * Generic envelope parsed from JSON; the type argument decides what data is parsed into, and
 * getters and setters expose all three fields.
 */
package com.melridor.jiakao.bean;

/**
 * Every server reply: {"success", "msg", "data"}.
 */
public class BaseResponse<T> {
    private boolean success;
    private String msg;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
