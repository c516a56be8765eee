package com.melridor.jiakao.module.base;

import java.util.List;

/**
 * Same database operations as ILocalPresenter, for a presenter that also listens on the bus.
 */
public interface ILocalRxBusPresenter<E> extends IRxBusPresenter {
    /**
     * 往数据库插入一条数据
     * @param data
     */
    void insert(E data);

    /**
     *
     * @param data 从数据库删除一条数据
     */
    void delete(E data);

    /**
     *
     * @param data 从数据库更新数据
     */
    void update(List<E> data);
}
