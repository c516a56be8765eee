/*
 * Event object that carries a login or a logout together with the user it concerns.
 */
package com.melridor.jiakao.rxbus.event;

import android.support.annotation.IntDef;

import com.melridor.jiakao.bean.UserInfo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 登录事件
 */

public class LoginEvent {
    /** 登陆 */
    public static final int LOGIN_EVENT = 1;
    /** 注销 */
    public static final int EXIT_EVENT = 2;
    /**
     * 登录 event 类型
     */
    @IntDef({LOGIN_EVENT, EXIT_EVENT})
    @Target(ElementType.PARAMETER)
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoginEventType {}

    /**
     * Holds LOGIN_EVENT (1) or EXIT_EVENT (2), the values listed in LoginEventType.
     */
    public int eventType;
    public UserInfo userInfo;

    /**
     * Stores both arguments as given; the fields stay public and can be changed.
     */
    public LoginEvent(int eventType, UserInfo userInfo) {
        this.eventType = eventType;
        this.userInfo = userInfo;
    }
}
