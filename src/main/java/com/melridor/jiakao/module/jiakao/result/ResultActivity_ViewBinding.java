/*
 * Connects ResultActivity's annotated fields and its click method to the inflated layout. The
 * constructor looks up each required view by id, assigns it to the target, and puts debounced
 * listeners on the error and retake views that call OnClick. unbind undoes this after the base
 * binding unbinds, clearing the fields and detaching both listeners.
 */
package com.melridor.jiakao.module.jiakao.result;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class ResultActivity_ViewBinding<T extends ResultActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can detach the listener from the ln_error view.
   */
  private View view2131624251;

  /**
   * Same role for the ln_ks view.
   */
  private View view2131624253;

  public ResultActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails at once if the id is missing or the view has another type, and the quoted
    // field name appears in the error.
    target.txtResult = finder.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.txtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtError = finder.findRequiredViewAsType(source, R.id.txt_error, "field 'txtError'", TextView.class);
    target.txtName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtDesc = finder.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lnTop = finder.findRequiredViewAsType(source, R.id.ln_top, "field 'lnTop'", LinearLayout.class);
    target.imgResult = finder.findRequiredViewAsType(source, R.id.img_result, "field 'imgResult'", ImageView.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.imgUser = finder.findRequiredViewAsType(source, R.id.img_logo, "field 'imgUser'", ImageView.class);
    View view = finder.findRequiredView(source, R.id.ln_error, "method 'OnClick'");
    view2131624251 = view;
    // Debouncing ignores a click that follows too closely on the previous one, so a double tap
    // does not run OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_ks, "method 'OnClick'");
    view2131624253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.txtResult = null;
    target.txtTime = null;
    target.txtError = null;
    target.txtName = null;
    target.txtDesc = null;
    target.toolbar = null;
    target.lnTop = null;
    target.imgResult = null;
    target.txtTitle = null;
    target.imgUser = null;

    // Listeners are cleared so these views no longer refer to the activity through the click
    // handlers.
    view2131624251.setOnClickListener(null);
    view2131624251 = null;
    view2131624253.setOnClickListener(null);
    view2131624253 = null;
  }
}
