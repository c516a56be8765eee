/*
 * Binds NotificationActivity's toolbar, title and message list over the activity base binding;
 * every lookup is required, so a missing id makes construction throw, and unbind() nulls the same
 * three fields after the base unbind.
 */
package com.melridor.jiakao.module.member.notification;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

/**
 * Finds the toolbar, its title and the message list of NotificationActivity.
 */
public class NotificationActivity_ViewBinding<T extends NotificationActivity> extends BaseActivity_ViewBinding<T> {
  public NotificationActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.txtTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'txtTitle'", TextView.class);
    target.mrvNotficationList = finder.findRequiredViewAsType(source, R.id.rv_notfication_list, "field 'mrvNotficationList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taken from the field before the base unbind runs, and used for the clearing below.
    T target = this.target;

    super.unbind();

    target.mToolBar = null;
    target.txtTitle = null;
    target.mrvNotficationList = null;
  }
}
