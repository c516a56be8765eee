/*
 * Returns a HomeActivity-style Butter Knife binding for BaseActivity, whose constructor performs
 * the view lookups.
 */
package com.melridor.jiakao.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseActivity_ViewBinder implements ViewBinder<BaseActivity> {
  @Override public Unbinder bind(final Finder finder, final BaseActivity target, Object source) {
    return new BaseActivity_ViewBinding<>(target, finder, source);
  }
}
