/*
 * Returns a Butter Knife binding for BaseFragment; the BaseFragment_ViewBinding constructor
 * performs the view lookups on the given source.
 */
package com.melridor.jiakao.module.base;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BaseFragment_ViewBinder implements ViewBinder<BaseFragment> {
  @Override public Unbinder bind(final Finder finder, final BaseFragment target, Object source) {
    return new BaseFragment_ViewBinding<>(target, finder, source);
  }
}
