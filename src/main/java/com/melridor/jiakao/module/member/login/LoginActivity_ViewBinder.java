package com.melridor.jiakao.module.member.login;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Creates the LoginActivity binding that wires its fields and its five click handlers.
 */
public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source
      ) {
    return new LoginActivity_ViewBinding<>(target, finder, source);
  }
}
