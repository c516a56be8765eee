/*
 * Wires up SplashActivity's views. The constructor finds the skip button, the ad image and the
 * content view in source, stores them in the activity's fields and routes skip-button clicks to
 * onClick(). unbind() undoes all of this.
 */
package com.melridor.jiakao.module.splash;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseActivity_ViewBinding;
import com.melridor.jiakao.widget.SimpleButton;

public class SplashActivity_ViewBinding<T extends SplashActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind() can detach the click listener after the activity's own field has been
   * cleared.
   */
  private View sbSkipView;

  public SplashActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // The description string goes into the error that is raised when the layout lacks this id.
    view = finder.findRequiredView(source, R.id.sb_skip, "field 'sbSkip' and method 'onClick'");
    target.sbSkip = finder.castView(view, R.id.sb_skip, "field 'sbSkip'", SimpleButton.class);
    sbSkipView = view;
    // The debouncing listener filters out rapid repeated taps before it calls the activity's
    // onClick().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.imgAd = finder.findRequiredViewAsType(source, R.id.img_ad, "field 'imgAd'", ImageView.class);
    target.flContent = finder.findRequiredView(source, R.id.fl_content, "field 'flContent'");
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the fields below can still be cleared through this local
    // reference.
    T target = this.target;

    super.unbind();

    target.sbSkip = null;
    target.imgAd = null;
    target.flContent = null;

    sbSkipView.setOnClickListener(null);
    sbSkipView = null;
  }
}
