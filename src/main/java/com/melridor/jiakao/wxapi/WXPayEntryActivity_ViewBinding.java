/*
 * After the base binding runs, looks up WXPayEntryActivity's five @BindView views in source by id
 * and assigns them to its fields, then sets them to null in unbind.
 */
package com.melridor.jiakao.wxapi;

import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class WXPayEntryActivity_ViewBinding<T extends WXPayEntryActivity> extends BaseActivity_ViewBinding<T> {
  public WXPayEntryActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtResult = finder.findRequiredViewAsType(source, R.id.txt_result, "field 'txtResult'", TextView.class);
    target.lnContext = finder.findRequiredViewAsType(source, R.id.ln_context, "field 'lnContext'", LinearLayout.class);
    target.lnPContext = finder.findRequiredViewAsType(source, R.id.ln_pcontext, "field 'lnPContext'", LinearLayout.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local first so its fields can still be cleared after super.unbind has
    // run.
    T target = this.target;

    super.unbind();

    target.toolbar = null;
    target.txtResult = null;
    target.lnContext = null;
    target.lnPContext = null;
    target.txtTitle = null;
  }
}
