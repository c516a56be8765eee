/*
 * Butter Knife entry point that binds a CodeActivity by creating its view binding, which also
 * serves as the Unbinder.
 */
package com.melridor.jiakao.module.member.code;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CodeActivity_ViewBinder implements ViewBinder<CodeActivity> {
  @Override
  public Unbinder bind(Finder finder, CodeActivity target, Object source) {
    return new CodeActivity_ViewBinding<>(target, finder, source);
  }
}
