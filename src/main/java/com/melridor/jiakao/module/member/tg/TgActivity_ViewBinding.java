/*
 * Puts TgActivity's RecyclerView, toolbar and title into its fields once the base binding has run,
 * and unbind nulls the same three after the base unbind; no listeners are bound.
 */
package com.melridor.jiakao.module.member.tg;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

/**
 * Toolbar, list and title are required views; lookup fails if the layout lacks any of them.
 */
public class TgActivity_ViewBinding<T extends TgActivity> extends BaseActivity_ViewBinding<T> {
  public TgActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mrvTgList = finder.findRequiredViewAsType(source, R.id.rv_tg_list, "field 'mrvTgList'", RecyclerView.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so the three clears below still act on the activity this binding
    // filled.
    T target = this.target;

    super.unbind();

    target.mrvTgList = null;
    target.mToolBar = null;
    target.txtTitle = null;
  }
}
