/*
 * Returns a HomeActivity_ViewBinding, which binds the base views and then this screen's two views.
 */
package com.melridor.jiakao.module.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeActivity_ViewBinder implements ViewBinder<HomeActivity> {
  @Override public Unbinder bind(final Finder finder, final HomeActivity target, Object source) {
    return new HomeActivity_ViewBinding<>(target, finder, source);
  }
}
