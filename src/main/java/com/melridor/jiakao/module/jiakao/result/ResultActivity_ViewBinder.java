/*
 * Factory the view-binding library calls to bind a ResultActivity, returning the binding object
 * that unbind later releases.
 */
package com.melridor.jiakao.module.jiakao.result;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResultActivity_ViewBinder implements ViewBinder<ResultActivity> {
  @Override public Unbinder bind(Finder finder, ResultActivity target, Object source) {
    return new ResultActivity_ViewBinding<>(target, finder, source);
  }
}
