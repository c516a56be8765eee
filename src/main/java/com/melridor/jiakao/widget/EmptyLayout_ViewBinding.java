/*
 * Connects an EmptyLayout to the views of its inflated layout. The constructor finds the progress
 * bar, message and retry views by id and stores them in the layout's fields. It also routes taps
 * on the retry view to onRetryClick. unbind reverses all of this and may run only once per
 * binding.
 */
package com.melridor.jiakao.widget;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;

public class EmptyLayout_ViewBinding<T extends EmptyLayout> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it set on the retry view.
   */
  private View clickViewRetry;

  public EmptyLayout_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mProgress = finder.findRequiredViewAsType(source, R.id.empty_progress, "field 'mProgress'", ProgressBar.class);
    target.mTvMessage = finder.findRequiredViewAsType(source, R.id.empty_message, "field 'mTvMessage'", TextView.class);
    view = finder.findRequiredView(source, R.id.empty_retry, "field 'mTvRetry' and method 'onRetryClick'");
    target.mTvRetry = finder.castView(view, R.id.empty_retry, "field 'mTvRetry'", TextView.class);
    clickViewRetry = view;
    // Taps reach onRetryClick through ButterKnife's debouncing listener rather than directly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mProgress = null;
    target.mTvMessage = null;
    target.mTvRetry = null;

    clickViewRetry.setOnClickListener(null);
    clickViewRetry = null;

    this.target = null;
  }
}
