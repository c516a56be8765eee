/*
 * Looks up VipActivity's five view fields, then routes taps on btn_price to onPriceClick and on
 * btn_pay to onPayClick. In unbind it nulls the fields and removes both listeners, after the base
 * unbind has run.
 */
package com.melridor.jiakao.module.member.vip;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class VipActivity_ViewBinding<T extends VipActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Only this binding holds the two button views, since the activity has no fields for them;
   * unbind uses them to remove the listeners.
   */
  private View btnPriceView;

  private View btnPayView;

  public VipActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup throws when the layout lacks the id, with the quoted field name in the message.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.rgPrice = finder.findRequiredViewAsType(source, R.id.rg_price, "field 'rgPrice'", RadioGroup.class);
    target.editPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.txtCode = finder.findRequiredViewAsType(source, R.id.txt_code, "field 'txtCode'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_price, "method 'onPriceClick'");
    btnPriceView = view;
    // The debouncing listener ignores further taps until the main thread has run the re-enable
    // step posted after the last accepted one, so a rapid burst on either button runs its handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPriceClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay, "method 'onPayClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Captured first because the field and listener clears run after the base unbind.
    T target = this.target;
    super.unbind();

    target.mToolBar = null;
    target.txtTitle = null;
    target.rgPrice = null;
    target.editPhone = null;
    target.txtCode = null;

    // Removing the listeners ends the anonymous classes' references to the activity.
    btnPriceView.setOnClickListener(null);
    btnPriceView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
