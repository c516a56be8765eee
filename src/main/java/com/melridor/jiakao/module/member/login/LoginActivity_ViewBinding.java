/*
 * Binds a LoginActivity's three input fields, two labels and three layouts, and connects five
 * views to its click handlers: txt_code, text_model, img_close, txt_redmine and btn_submit. Each
 * handler sits behind a debouncing listener, and each clicked view is kept in a field so that
 * unbind can detach its listener. unbind calls the base first, then nulls every bound field on the
 * target and clears all five listeners.
 */
package com.melridor.jiakao.module.member.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * One field per clicked view, so that unbind can remove each listener without another lookup.
   */
  private View txtCodeView;

  private View textModelView;

  private View imgCloseView;

  private View txtRedmineView;

  private View btnSubmitView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    target.edPhone = finder.findRequiredViewAsType(source, R.id.edit_phone, "field 'edPhone'", EditText.class);
    target.edPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'edPass'", EditText.class);
    target.edCode = finder.findRequiredViewAsType(source, R.id.edit_code, "field 'edCode'", EditText.class);
    View view;
    // txt_code is both a field and a click source: one lookup serves both, the view is cast to
    // TextView for txtCode, and the same view gets the listener.
    view = finder.findRequiredView(source, R.id.txt_code, "field 'txtCode' and method 'OnCodeClick'");
    target.txtCode = finder.castView(view, R.id.txt_code, "field 'txtCode'", TextView.class);
    txtCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnCodeClick();
      }
    });
    // Same pattern as txt_code: one lookup serves both txtModel and OnModelClick.
    view = finder.findRequiredView(source, R.id.text_model, "field 'txtModel' and method 'OnModelClick'");
    target.txtModel = finder.castView(view, R.id.text_model, "field 'txtModel'", TextView.class);
    textModelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnModelClick();
      }
    });
    // A missing id or a view of another class makes the binding fail, with the quoted field name
    // in the error.
    target.lnCode = finder.findRequiredViewAsType(source, R.id.ln_code, "field 'lnCode'", LinearLayout.class);
    target.lnTop = finder.findRequiredViewAsType(source, R.id.ln_top, "field 'lnTop'", LinearLayout.class);
    target.lnPass = finder.findRequiredViewAsType(source, R.id.ln_pass, "field 'lnPass'", LinearLayout.class);
    // img_close and txt_redmine only have handlers, so they are found as plain View with no cast.
    view = finder.findRequiredView(source, R.id.img_close, "method 'OnClose'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClose();
      }
    });
    view = finder.findRequiredView(source, R.id.txt_redmine, "method 'OnRedmine'");
    txtRedmineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnRedmine();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    btnSubmitView = view;
    // The debouncing listener ignores repeat taps until it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is kept in a local before the base unbind runs and is used to clear the fields
    // below.
    T target = this.target;
    super.unbind();

    target.edPhone = null;
    target.edPass = null;
    target.edCode = null;
    target.txtCode = null;
    target.txtModel = null;
    target.lnCode = null;
    target.lnTop = null;
    target.lnPass = null;

    // Each listener holds the target, so it is removed before the view reference is dropped.
    txtCodeView.setOnClickListener(null);
    txtCodeView = null;

    textModelView.setOnClickListener(null);
    textModelView = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;

    txtRedmineView.setOnClickListener(null);
    txtRedmineView = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
