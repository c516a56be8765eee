/*
 * Binds a JihuoActivity by creating a JihuoActivity_ViewBinding over the given finder and source;
 * the returned Unbinder undoes the binding.
 */
package com.melridor.jiakao.module.member.jihuo;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class JihuoActivity_ViewBinder implements ViewBinder<JihuoActivity> {
  @Override
  public Unbinder bind(Finder finder, JihuoActivity target, Object source
      ) {
    return new JihuoActivity_ViewBinding<>(target, finder, source);
  }
}
