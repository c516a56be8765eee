/*
 * Entry point for binding WebActivity's views: bind() returns a WebActivity_ViewBinding that fills
 * the view fields and later clears them.
 */
package com.melridor.jiakao.module.web;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WebActivity_ViewBinder implements ViewBinder<WebActivity> {
  @Override
  public Unbinder bind(Finder finder, WebActivity target, Object source) {
    return new WebActivity_ViewBinding<>(target, finder, source);
  }
}
