/*
 * Looks up the toolbar, title and list views by id and stores them in the activity's fields;
 * unbind clears them again after the base class has unbound its own fields.
 */
package com.melridor.jiakao.module.jiakao.model;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class ModelActivity_ViewBinding<T extends ModelActivity> extends BaseActivity_ViewBinding<T> {

  public ModelActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Each lookup is required: a missing id or a view of the wrong type fails here, and the quoted
    // field name is used in that error.
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.mRvModelList = finder.findRequiredViewAsType(source, R.id.rv_model_list, "field 'mRvModelList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local before super.unbind so the three fields can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.mToolBar = null;
    target.txtTitle = null;
    target.mRvModelList = null;
  }
}
