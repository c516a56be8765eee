/*
 * When Butter Knife binds an EmptyLayout, bind passes the target, finder and source to a new
 * EmptyLayout_ViewBinding and returns it as the Unbinder.
 */
package com.melridor.jiakao.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EmptyLayout_ViewBinder implements ViewBinder<EmptyLayout> {
  @Override
  public Unbinder bind(Finder finder, EmptyLayout target, Object source) {
    return new EmptyLayout_ViewBinding<>(target, finder, source);
  }
}
