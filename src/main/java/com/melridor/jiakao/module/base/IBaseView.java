package com.melridor.jiakao.module.base;

import com.trello.rxlifecycle.LifecycleTransformer;

/**
 * view基类
 */
public interface IBaseView {
    /**
     * 显示加载动画
     */
    void showLoading();

    /**
     * 隐藏加载动画
     */
    void hideLoading();

    /**
     * 绑定生命周期
     */
    <T> LifecycleTransformer<T> bindToLife();

    /**
     * 显示错误信息
     */
    void showError(Throwable error);
    /**
     * 显示无数据
     */
    void showNoData();
    /**
     * 显示网络错误
     */
    void showNetError();
    /**
     *完成刷新
     */
    void finishRefresh();

}
