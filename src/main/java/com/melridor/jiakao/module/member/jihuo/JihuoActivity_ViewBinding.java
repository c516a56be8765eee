/*
 * Finds the toolbar, title and code field of a JihuoActivity and connects the submit button to its
 * OnClick, then reverses all of it in unbind. The base binding runs first in both directions, and
 * each required lookup fails if the view is missing or has the wrong type.
 */
package com.melridor.jiakao.module.member.jihuo;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class JihuoActivity_ViewBinding<T extends JihuoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btnSubmitView;

  public JihuoActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.editCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    btnSubmitView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mToolBar = null;
    target.txtTitle = null;
    target.editCode = null;

    // The listener holds the target, so it is removed before the view reference is dropped.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
