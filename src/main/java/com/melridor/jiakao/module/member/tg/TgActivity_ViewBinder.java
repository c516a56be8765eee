/*
 * Binds a TgActivity's views by returning a TgActivity_ViewBinding as the Unbinder.
 */
package com.melridor.jiakao.module.member.tg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TgActivity_ViewBinder implements ViewBinder<TgActivity> {
  @Override
  public Unbinder bind(Finder finder, TgActivity target, Object source) {
    return new TgActivity_ViewBinding<>(target, finder, source);
  }
}
