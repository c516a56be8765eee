/*
 * For WXPayEntryActivity, bind returns a new WXPayEntryActivity_ViewBinding that fills the view
 * fields, which its unbind clears again.
 */
package com.melridor.jiakao.wxapi;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WXPayEntryActivity_ViewBinder implements ViewBinder<WXPayEntryActivity> {
  @Override
  public Unbinder bind(Finder finder, WXPayEntryActivity target, Object source) {
    return new WXPayEntryActivity_ViewBinding<>(target, finder, source);
  }
}
