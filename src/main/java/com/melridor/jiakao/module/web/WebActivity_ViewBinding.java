/*
 * Finds WebActivity's web view, toolbar and toolbar title in source and assigns them to the
 * activity's fields; unbind() sets them back to null. Each lookup is required and is checked
 * against the expected view type.
 */
package com.melridor.jiakao.module.web;

import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class WebActivity_ViewBinding<T extends WebActivity> extends BaseActivity_ViewBinding<T> {
  public WebActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the fields can still be set to null afterwards.
    T target = this.target;

    super.unbind();

    target.webView = null;
    target.mToolbar = null;
    target.txtTitle = null;
  }
}
