package com.melridor.jiakao.module.base;

import java.util.List;

/**
 * Presenter that also inserts and deletes single items and updates lists in the database.
 */
public interface ILocalPresenter<T> extends IBasePresenter {
    /**
     * 往数据库插入一条数据
     * @param data
     */
    public void insert(T data);

    /**
     *
     * @param data 从数据库删除一条数据
     */
    public void delete(T data);

    /**
     *
     * @param data 从数据库更新数据
     */
    public void update(List<T> data);
}
