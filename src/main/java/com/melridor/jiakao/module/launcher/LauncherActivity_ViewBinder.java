/*
 * Butter Knife entry point that binds a LauncherActivity by creating its view binding, which also
 * serves as the Unbinder.
 */
package com.melridor.jiakao.module.launcher;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LauncherActivity_ViewBinder implements ViewBinder<LauncherActivity> {
  @Override
  public Unbinder bind(Finder finder, LauncherActivity target, Object source) {
    return new LauncherActivity_ViewBinding<>(target, finder, source);
  }
}
