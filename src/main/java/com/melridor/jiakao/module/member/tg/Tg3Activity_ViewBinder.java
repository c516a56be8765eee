/*
 * Binds a Tg3Activity's views by returning a Tg3Activity_ViewBinding for the target, finder and
 * source as the Unbinder.
 */
package com.melridor.jiakao.module.member.tg;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class Tg3Activity_ViewBinder implements ViewBinder<Tg3Activity> {
  @Override
  public Unbinder bind(Finder finder, Tg3Activity target, Object source) {
    return new Tg3Activity_ViewBinding<>(target, finder, source);
  }
}
