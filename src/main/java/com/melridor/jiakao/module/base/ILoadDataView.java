/*
 * View contract that receives first-page data, later pages, or an empty result.
 */
package com.melridor.jiakao.module.base;

/**
 * 加载数据基类
 */
public interface ILoadDataView<T> extends IBaseView {
    /**
     * 加载数据
     */
    public void loadData(T data);

    /**
     * Called with the next page.
     */
    public void loadMoreData(T data);

    /**
     * 加载不到数据
     */
    public void loadNoData();
}
