/*
 * Presenter contract: loads data, with a refresh flag, and loads more.
 */
package com.melridor.jiakao.module.base;

/**
 * presenter基类
 */
public interface IBasePresenter {
  /**
   * 获取数据
   */
  void getData(boolean isRefresh);

    void getMoreData();
}
