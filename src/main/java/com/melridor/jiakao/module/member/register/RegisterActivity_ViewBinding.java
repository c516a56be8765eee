/*
 * Connects RegisterActivity's fields and click handlers to views found by id through a Finder.
 * Each lookup fails if the view is missing, and the quoted text names the field or method for the
 * error message. The four ln_c rows route clicks to onCX and btn_submit to OnClick through
 * ButterKnife's DebouncingOnClickListener. Every clickable view is also kept in a private field so
 * unbind can later detach its listener before nulling the activity's bound fields.
 */
package com.melridor.jiakao.module.member.register;

import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Held only so unbind can remove the listener; each listener captures target, so the view would
   * otherwise keep the activity reachable.
   */
  private View clickViewC1;

  private View clickViewC2;

  private View clickViewC3;

  private View clickViewC4;

  private View clickViewSubmit;

  public RegisterActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.editName = finder.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPass = finder.findRequiredViewAsType(source, R.id.edit_pass, "field 'editPass'", EditText.class);
    target.editPass2 = finder.findRequiredViewAsType(source, R.id.edit_pass2, "field 'editPass2'", EditText.class);
    target.editTg = finder.findRequiredViewAsType(source, R.id.edit_tg, "field 'editTg'", EditText.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.rbSex = finder.findRequiredViewAsType(source, R.id.rd_sex, "field 'rbSex'", AppCompatRadioButton.class);
    target.types = finder.findRequiredViewAsType(source, R.id.rg_types, "field 'types'", RadioGroup.class);
    View view;
    // One lookup serves both the ln_c1 field and its click handler, and the view is cast to
    // LinearLayout only for the field.
    view = finder.findRequiredView(source, R.id.ln_c1, "field 'ln_c1' and method 'onCX'");
    target.ln_c1 = finder.castView(view, R.id.ln_c1, "field 'ln_c1'", LinearLayout.class);
    clickViewC1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCX(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_c2, "field 'ln_c2' and method 'onCX'");
    target.ln_c2 = finder.castView(view, R.id.ln_c2, "field 'ln_c2'", LinearLayout.class);
    clickViewC2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCX(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_c3, "field 'ln_c3' and method 'onCX'");
    target.ln_c3 = finder.castView(view, R.id.ln_c3, "field 'ln_c3'", LinearLayout.class);
    clickViewC3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCX(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_c4, "field 'ln_c4' and method 'onCX'");
    target.ln_c4 = finder.castView(view, R.id.ln_c4, "field 'ln_c4'", LinearLayout.class);
    clickViewC4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCX(clickedView);
      }
    });
    // The submit button is kept only here, since RegisterActivity has no field for it.
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'OnClick'");
    clickViewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the activity available for the clearing below, whatever super.unbind
    // does to the inherited target.
    RegisterActivity target = this.target;

    super.unbind();
    target.mToolBar = null;
    target.editName = null;
    target.editPass = null;
    target.editPass2 = null;
    target.editTg = null;
    target.txtTitle = null;
    target.rbSex = null;
    target.types = null;
    target.ln_c1 = null;
    target.ln_c2 = null;
    target.ln_c3 = null;
    target.ln_c4 = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // captured target.
    clickViewC1.setOnClickListener(null);
    clickViewC1 = null;
    clickViewC2.setOnClickListener(null);
    clickViewC2 = null;
    clickViewC3.setOnClickListener(null);
    clickViewC3 = null;
    clickViewC4.setOnClickListener(null);
    clickViewC4 = null;
    clickViewSubmit.setOnClickListener(null);
    clickViewSubmit = null;
  }
}
