/*
 * Binds JiakaoMainFragment's tab strip, pager and toolbar on top of the base fragment's optional
 * views, and clears them again on unbind. All three are required, so construction fails if the
 * layout lacks any of them.
 */
package com.melridor.jiakao.module.jiakao.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseFragment_ViewBinding;

public class JiakaoMainFragment_ViewBinding<T extends JiakaoMainFragment> extends BaseFragment_ViewBinding<T> {
  public JiakaoMainFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base call throws once bindings are cleared, so a second unbind stops before touching
    // these fields.
    super.unbind();

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mToolBar = null;
  }
}
