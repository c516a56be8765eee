/*
 * ButterKnife entry point for KaoshiActivity: bind just builds a KaoshiActivity_ViewBinding, which
 * does the lookups and serves as the Unbinder.
 */
package com.melridor.jiakao.module.jiakao.kaoshi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class KaoshiActivity_ViewBinder implements ViewBinder<KaoshiActivity> {
  @Override
  public Unbinder bind(Finder finder, KaoshiActivity target, Object source) {
    return new KaoshiActivity_ViewBinding<>(target, finder, source);
  }
}
