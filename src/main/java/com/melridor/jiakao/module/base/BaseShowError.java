/*
 * Puts an EmptyLayout into its error state with a message and retry listener, and supplies a fixed
 * error string resource.
 */
package com.melridor.jiakao.module.base;

import com.melridor.jiakao.R;
import com.melridor.jiakao.utils.ErrorHelper;
import com.melridor.jiakao.widget.EmptyLayout;

public class BaseShowError {

  public static void showError(EmptyLayout layout,
                               EmptyLayout.OnRetryListener listener, Throwable t) {
    // A null layout makes the call do nothing.
    if (layout != null) {
      layout.setEmptyMessage(ErrorHelper.getMsg(t));
      layout.setEmptyStatus(EmptyLayout.STATUS_ERROR);
      layout.setRetryListener(listener);
    }
  }

  /**
   * Returns the same string resource whatever throwable is passed.
   */
  public static int getError(Throwable t) {
    return R.string.finish_error;
  }
}
