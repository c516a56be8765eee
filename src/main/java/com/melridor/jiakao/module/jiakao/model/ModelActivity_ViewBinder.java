/*
 * Binds a ModelActivity by creating a ModelActivity_ViewBinding, which looks up its views in
 * source; the returned Unbinder clears them later.
 */
package com.melridor.jiakao.module.jiakao.model;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ModelActivity_ViewBinder implements ViewBinder<ModelActivity> {
  @Override
  public Unbinder bind(final Finder finder, final ModelActivity target, Object source) {
    return new ModelActivity_ViewBinding<>(target, finder, source);
  }
}
