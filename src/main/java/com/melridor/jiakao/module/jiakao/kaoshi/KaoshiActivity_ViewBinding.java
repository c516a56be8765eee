/*
 * Fills KaoshiActivity's view fields from the given source and wires the submit button to onClick.
 * unbind clears those fields and the listener so the activity's views can be released.
 */
package com.melridor.jiakao.module.jiakao.kaoshi;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class KaoshiActivity_ViewBinding<T extends KaoshiActivity> extends BaseActivity_ViewBinding<T> {
  private View btnSubmit;

  public KaoshiActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup fails if the id is missing or the view is not of the given type, and the quoted
    // text names the field in that error.
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.txtPhone = finder.findRequiredViewAsType(source, R.id.txt_phone, "field 'txtPhone'", TextView.class);
    target.txtTime = finder.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.imgUser = finder.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.txtRemark = finder.findRequiredViewAsType(source, R.id.txt_remark, "field 'txtRemark'", TextView.class);
    target.txtType = finder.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmit = view;
    // ButterKnife's debouncing listener drops a click that follows another too closely, which
    // guards against two exam launches from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the fields below are cleared on the target captured before
    // super.unbind runs.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.txtPhone = null;
    target.txtTime = null;
    target.imgUser = null;
    target.txtRemark = null;
    target.txtType = null;
    target.txtTitle = null;

    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
