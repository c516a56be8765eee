/*
 * Binds HomeActivity's content frame and bottom navigation after the base class binds its own
 * views, then clears them on unbind.
 */
package com.melridor.jiakao.module.home;

import android.support.design.widget.BottomNavigationView;
import android.widget.FrameLayout;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding<T extends HomeActivity> extends BaseActivity_ViewBinding<T> {
  @SuppressWarnings("ConstantConditions")
  public HomeActivity_ViewBinding(final T target, Finder finder, Object source) {
    // Base views are bound before this class's views.
    super(target, finder, source);

    // findRequiredViewAsType throws, naming the field, when the id is missing or has another type.
    target.flContent =
        finder.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.navigation = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'",
        BottomNavigationView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    // The base unbind runs first, and the captured target is then used to clear the two fields.
    super.unbind();

    target.flContent = null;
    target.navigation = null;
  }
}
