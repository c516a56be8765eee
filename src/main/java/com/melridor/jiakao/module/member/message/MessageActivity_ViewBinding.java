/*
 * Binds MessageActivity's toolbar, title, content and time views on top of the activity base
 * binding, and clears them after the base unbind. The constructor throws if any of the four ids is
 * missing from the layout.
 */
package com.melridor.jiakao.module.member.message;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

/**
 * Finds the toolbar, its title, the content and the time views of MessageActivity.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> extends BaseActivity_ViewBinding<T> {
  public MessageActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    // Content and time views are only found here; this binding sets no text on them.
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    // Read before the base call so the fields below are cleared through this local reference.
    T target = this.target;

    super.unbind();

    target.mToolBar = null;
    target.txtTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
  }
}
