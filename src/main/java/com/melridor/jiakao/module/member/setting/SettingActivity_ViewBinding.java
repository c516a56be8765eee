package com.melridor.jiakao.module.member.setting;

import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

/**
 * Binds SettingActivity's four view fields and routes the five row clicks to its single onClick
 * handler. unbind() reverses every step.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  private View lnProtocolView;

  private View lnCopyrightView;

  /**
   * The same view object as target.cbMessage, kept here so unbind can still reach it after the
   * target field is nulled.
   */
  private View cbMessageView;

  private View lnExitView;

  private View lnYsView;

  public SettingActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    // One lookup feeds both the cast into the field and the listener, and the quoted description
    // names both in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.cb_message, "field 'cbMessage' and method 'onClick'");
    target.cbMessage = finder.castView(view, R.id.cb_message, "field 'cbMessage'", AppCompatCheckBox.class);
    cbMessageView = view;
    // DebouncingOnClickListener ignores further taps until the main thread has run the re-enable
    // step it posts after each accepted tap, so a burst of taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_exit, "field 'lnExit' and method 'onClick'");
    target.lnExit = finder.castView(view, R.id.ln_exit, "field 'lnExit'", LinearLayout.class);
    lnExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_protocol, "method 'onClick'");
    lnProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_copyright, "method 'onClick'");
    lnCopyrightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_ys, "method 'onClick'");
    lnYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Captured before the base unbind, so the fields below are still cleared on that instance.
    T target = this.target;
    super.unbind();

    target.mToolbar = null;
    target.txtTitle = null;
    target.cbMessage = null;
    target.lnExit = null;

    // Removing the listeners ends the anonymous classes' references to the activity; each view
    // field is read before it is nulled, so this expects a single unbind per binding.
    lnProtocolView.setOnClickListener(null);
    lnProtocolView = null;
    lnCopyrightView.setOnClickListener(null);
    lnCopyrightView = null;
    cbMessageView.setOnClickListener(null);
    cbMessageView = null;
    lnExitView.setOnClickListener(null);
    lnExitView = null;
    lnYsView.setOnClickListener(null);
    lnYsView = null;
  }
}
