/*
 * Butter Knife binding that looks up the required content view after the base bindings. On unbind
 * it clears that view after the base unbind.
 */
package com.melridor.jiakao.module.launcher;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class LauncherActivity_ViewBinding<T extends LauncherActivity> extends BaseActivity_ViewBinding<T> {
  public LauncherActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    // Binding fails if the layout has no fl_content view.
    target.flContent = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.flContent = null;
  }
}
