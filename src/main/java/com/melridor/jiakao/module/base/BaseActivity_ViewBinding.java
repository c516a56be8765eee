package com.melridor.jiakao.module.base;

import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.widget.EmptyLayout;

/**
 * Binds BaseActivity's optional views: empty_layout and swipe_refresh stay null when the layout lacks
 * them. Subclass bindings read target before calling super.unbind(), which clears it.
 */
public class BaseActivity_ViewBinding<T extends BaseActivity> implements Unbinder {
  protected T target;

  public BaseActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mEmptyLayout = finder.findOptionalViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.mSwipeRefresh = finder.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyLayout = null;
    target.mSwipeRefresh = null;

    this.target = null;
  }
}
