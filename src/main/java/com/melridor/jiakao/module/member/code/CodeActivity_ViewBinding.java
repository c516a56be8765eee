/*
 * Butter Knife binding for CodeActivity. After the base bindings, it looks up each required view
 * by id and casts the ones the activity declares with a specific type. Unbind runs the base unbind
 * first, then sets every bound field back to null.
 */
package com.melridor.jiakao.module.member.code;

import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class CodeActivity_ViewBinding<T extends CodeActivity> extends BaseActivity_ViewBinding<T> {
  public CodeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class;
    // the error message names the field.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.lnContext = finder.findRequiredViewAsType(source, R.id.ln_context, "field 'lnContext'", LinearLayout.class);
    target.lnPContext = finder.findRequiredViewAsType(source, R.id.ln_pcontext, "field 'lnPContext'", LinearLayout.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.lnTop = finder.findRequiredViewAsType(source, R.id.ln_top, "field 'lnTop'", LinearLayout.class);
    // redmine and copy are declared as plain Views, so they are found without a type check.
    target.redmine = finder.findRequiredView(source, R.id.txt_redmine, "field 'redmine'");
    target.imgLogo = finder.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.txtUser = finder.findRequiredViewAsType(source, R.id.txt_user, "field 'txtUser'", TextView.class);
    target.txtName = finder.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtRequestCode = finder.findRequiredViewAsType(source, R.id.txt_requestCode, "field 'txtRequestCode'", TextView.class);
    target.imgCode = finder.findRequiredViewAsType(source, R.id.imgCode, "field 'imgCode'", ImageView.class);
    target.copy = finder.findRequiredView(source, R.id.btn_submit, "field 'copy'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Clearing these references stops the activity from keeping views from the old layout after
    // unbind.
    target.mToolBar = null;
    target.lnContext = null;
    target.lnPContext = null;
    target.txtTitle = null;
    target.lnTop = null;
    target.redmine = null;
    target.imgLogo = null;
    target.txtUser = null;
    target.txtName = null;
    target.txtRequestCode = null;
    target.imgCode = null;
    target.copy = null;
  }
}
