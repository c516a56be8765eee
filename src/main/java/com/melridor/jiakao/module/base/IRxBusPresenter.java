/*
 * Presenter that also subscribes to and releases RxBus events by class.
 */
package com.melridor.jiakao.module.base;

import rx.functions.Action1;

public interface IRxBusPresenter extends IBasePresenter {
    /**
     * 注册监听
     */
    <T> void  registerRxBus(Class<T> eventClass, Action1<T> action1);
    /**
     * Releases the registrations made through registerRxBus.
     */
    void unregisterRxBus();
}
