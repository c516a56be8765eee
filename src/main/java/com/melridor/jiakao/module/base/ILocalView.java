/*
 * View contract that receives a list of items or a no-data signal.
 */
package com.melridor.jiakao.module.base;

import java.util.List;

public interface ILocalView<T> {
    /**
     * 加载数据
     */
    void loadData(List<T> data);

    /**
     * 加载不到数据
     */
    void noData();

}
