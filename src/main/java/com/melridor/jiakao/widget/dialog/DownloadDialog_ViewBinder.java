/*
 * Butter Knife ViewBinder for DownloadDialog that passes each bind request to a new
 * DownloadDialog_ViewBinding.
 */
package com.melridor.jiakao.widget.dialog;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DownloadDialog_ViewBinder implements ViewBinder<DownloadDialog> {
  @Override
  public Unbinder bind(Finder finder, final DownloadDialog target, Object source) {
    // The new binding itself is returned as the caller's Unbinder.
    return new DownloadDialog_ViewBinding(target, finder, source);
  }
}
