/*
 * Fills NewsArticleActivity's toolbar, headline, time, class-title, content and toolbar-title
 * fields from the layout once the base binding has run. unbind nulls all six after the base
 * unbind. No click listeners are bound, so there is nothing else to undo.
 */
package com.melridor.jiakao.module.news.article;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;
import com.melridor.jiakao.widget.TextViewBorder;

public class NewsArticleActivity_ViewBinding<T extends NewsArticleActivity> extends BaseActivity_ViewBinding<T> {

  public NewsArticleActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    // The layout must declare tv_classTitle as the app's TextViewBorder widget, or this typed
    // lookup fails.
    target.mTvClassTitle = finder.findRequiredViewAsType(source, R.id.tv_classTitle, "field 'mTvClassTitle'", TextViewBorder.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.toolbar_title = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Held locally because the clears below run after the base unbind.
    T target = this.target;

    super.unbind();

    target.mToolbar = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvClassTitle = null;
    target.mTvContent = null;
    target.toolbar_title = null;
  }
}
