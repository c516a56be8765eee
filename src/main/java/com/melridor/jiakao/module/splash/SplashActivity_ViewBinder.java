/*
 * Entry point for binding SplashActivity's views: bind() builds a SplashActivity_ViewBinding, and
 * its unbind() later releases those views.
 */
package com.melridor.jiakao.module.splash;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SplashActivity_ViewBinder implements ViewBinder<SplashActivity> {
  @Override
  public Unbinder bind(Finder finder, SplashActivity target, Object source) {
    return new SplashActivity_ViewBinding<>(target, finder, source);
  }
}
