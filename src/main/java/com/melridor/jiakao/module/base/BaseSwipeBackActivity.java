package com.melridor.jiakao.module.base;

/**
 * Base of the detail screens that are closed by going back (message, article); everything else is
 * BaseActivity's.
 */
public abstract class BaseSwipeBackActivity<T extends IBasePresenter> extends BaseActivity<T> {
}
