/*
 * Fills DownloadDialog's progress bar and text fields from its content view by id. It fails if
 * either view is missing or of the wrong type. unbind clears both fields and throws if called a
 * second time.
 */
package com.melridor.jiakao.widget.dialog;

import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;

public class DownloadDialog_ViewBinding implements Unbinder {
  private DownloadDialog target;

  public DownloadDialog_ViewBinding(DownloadDialog target, Finder finder, Object source) {
    this.target = target;

    target.progressBar = finder.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.txtProgress = finder.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
  }

  @Override
  public void unbind() {
    DownloadDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.progressBar = null;
    target.txtProgress = null;

    this.target = null;
  }
}
