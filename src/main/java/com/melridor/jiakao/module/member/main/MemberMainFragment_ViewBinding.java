/*
 * Wires the member tab's views to MemberMainFragment. The constructor first lets the base binding
 * pick up its optional views, then takes each required view by id, stores it on a fragment field
 * where one is declared, and attaches a debouncing listener that forwards the clicked view to
 * target.onClick. unbind() runs the base unbind first, then nulls the fragment fields and detaches
 * and forgets each listener.
 */
package com.melridor.jiakao.module.member.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.melridor.jiakao.R;
import com.melridor.jiakao.module.base.BaseFragment_ViewBinding;

/**
 * Binds MemberMainFragment's 18 view fields and routes the 17 listed clicks to its single onClick
 * handler. unbind() reverses every step.
 */
public class MemberMainFragment_ViewBinding<T extends MemberMainFragment> extends BaseFragment_ViewBinding<T> {
  /**
   * Each clicked view is kept so that unbind() can detach its listener.
   */
  private View imgLogoView;

  /**
   * Like the other view fields here, set once in the constructor and nulled in unbind(); a second
   * unbind is stopped earlier by the base class.
   */
  private View txtNoneView;

  /**
   * Kept only for its listener: ln_message is not stored on the fragment.
   */
  private View lnMessageView;

  private View btnVipView;

  private View imgVipView;

  private View lnTzView;

  private View myJfView;

  private View myTeamView;

  private View lnSettingView;

  private View lnKefuView;

  private View lnCodeView;

  private View lnCaptionView;

  private View lnAboutView;

  private View lnCacheView;

  private View lnUpdateView;

  private View btnJhmView;

  private View txtUserView;

  /**
   * Every lookup is required, so a layout missing any of these ids makes construction throw before
   * the fragment is usable.
   */
  public MemberMainFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // Reused for each clickable view; its value is copied into the matching private field before
    // the next lookup overwrites it.
    View view;
    target.mToolBar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    // For clickable fields the view is found first and then cast: the lookup fails if the id is
    // absent, the cast if the view is not the requested class, and the quoted description names
    // the field and method in either error.
    view = finder.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'onClick'");
    target.imgLogo = finder.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoView = view;
    // A second tap before the listener re-enables itself on the main thread does not reach
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the one handler receives which of the 17 views fired.
        target.onClick(p0);
      }
    });
    // The id is btn_vip while the field is txtVip, and it is cast to TextView, so the layout view
    // must be a TextView or a subclass.
    view = finder.findRequiredView(source, R.id.btn_vip, "field 'txtVip' and method 'onClick'");
    target.txtVip = finder.castView(view, R.id.btn_vip, "field 'txtVip'", TextView.class);
    btnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txt_user is both a field and a click target, like the logo.
    view = finder.findRequiredView(source, R.id.txt_user, "field 'txtUser' and method 'onClick'");
    target.txtUser = finder.castView(view, R.id.txt_user, "field 'txtUser'", TextView.class);
    txtUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // txtType only displays; it gets a field but no listener.
    target.txtType = finder.findRequiredViewAsType(source, R.id.txt_type, "field 'txtType'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_vip, "field 'imgVip' and method 'onClick'");
    target.imgVip = finder.castView(view, R.id.img_vip, "field 'imgVip'", ImageView.class);
    imgVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.txt_none, "field 'txtNone' and method 'onClick'");
    target.txtNone = finder.castView(view, R.id.txt_none, "field 'txtNone'", TextView.class);
    txtNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four text views are display-only and are found and typed in one step.
    target.txtTz = finder.findRequiredViewAsType(source, R.id.txt_tz, "field 'txtTz'", TextView.class);
    target.txtJf = finder.findRequiredViewAsType(source, R.id.txt_jf, "field 'txtJf'", TextView.class);
    target.txtVersion = finder.findRequiredViewAsType(source, R.id.txt_version, "field 'txtVersion'", TextView.class);
    target.txtCache = finder.findRequiredViewAsType(source, R.id.txt_cache, "field 'txtCache'", TextView.class);
    // btn_jhm is stored as txtJhm, another clickable view cast to TextView.
    view = finder.findRequiredView(source, R.id.btn_jhm, "field 'txtJhm' and method 'onClick'");
    target.txtJhm = finder.castView(view, R.id.btn_jhm, "field 'txtJhm'", TextView.class);
    btnJhmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id my_jf maps to the field lnMyjf and to the saved view myJfView.
    view = finder.findRequiredView(source, R.id.my_jf, "field 'lnMyjf' and method 'onClick'");
    target.lnMyjf = finder.castView(view, R.id.my_jf, "field 'lnMyjf'", LinearLayout.class);
    myJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // my_team likewise maps to lnMyTeam and myTeamView.
    view = finder.findRequiredView(source, R.id.my_team, "field 'lnMyTeam' and method 'onClick'");
    target.lnMyTeam = finder.castView(view, R.id.my_team, "field 'lnMyTeam'", LinearLayout.class);
    myTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here through ln_tz the rows are LinearLayouts bound both as fields and as click
    // targets.
    view = finder.findRequiredView(source, R.id.ln_code, "field 'lnCode' and method 'onClick'");
    target.lnCode = finder.castView(view, R.id.ln_code, "field 'lnCode'", LinearLayout.class);
    lnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_setting, "field 'lnSetting' and method 'onClick'");
    target.lnSetting = finder.castView(view, R.id.ln_setting, "field 'lnSetting'", LinearLayout.class);
    lnSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_kefu, "field 'lnKefu' and method 'onClick'");
    target.lnKefu = finder.castView(view, R.id.ln_kefu, "field 'lnKefu'", LinearLayout.class);
    lnKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_tz, "field 'lnTz' and method 'onClick'");
    target.lnTz = finder.castView(view, R.id.ln_tz, "field 'lnTz'", LinearLayout.class);
    lnTzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rows below have no field; only their click listeners are attached.
    view = finder.findRequiredView(source, R.id.ln_message, "method 'onClick'");
    // Only this private field holds the view, so it is the sole handle unbind() has for removing
    // the listener.
    lnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_caption, "method 'onClick'");
    lnCaptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_about, "method 'onClick'");
    lnAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ln_cache, "method 'onClick'");
    lnCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last of the 17 listeners; a new clickable row needs its own saved field here and a matching
    // detach in unbind().
    view = finder.findRequiredView(source, R.id.ln_update, "method 'onClick'");
    lnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must stay in step with the constructor: every field set there is nulled here and every saved
   * view has its listener removed.
   */
  @Override
  public void unbind() {
    // Captured before the base unbind, so the fields below are still cleared on that instance.
    T target = this.target;
    // Throws if the bindings are already cleared, so everything after it runs at most once per
    // binding.
    super.unbind();

    target.mToolBar = null;
    target.imgLogo = null;
    target.txtVip = null;
    target.txtUser = null;
    target.txtType = null;
    target.imgVip = null;
    target.txtNone = null;
    target.txtTz = null;
    target.txtJf = null;
    target.txtVersion = null;
    target.txtCache = null;
    target.txtJhm = null;
    target.lnMyjf = null;
    target.lnMyTeam = null;
    target.lnCode = null;
    target.lnSetting = null;
    target.lnKefu = null;
    target.lnTz = null;

    // Each listener's anonymous class captures target, so detaching it keeps the views from
    // holding the fragment; the order differs from the constructor's but covers the same 17 views.
    imgLogoView.setOnClickListener(null);
    imgLogoView = null;
    txtNoneView.setOnClickListener(null);
    txtNoneView = null;
    lnMessageView.setOnClickListener(null);
    lnMessageView = null;
    btnVipView.setOnClickListener(null);
    btnVipView = null;
    imgVipView.setOnClickListener(null);
    imgVipView = null;
    lnTzView.setOnClickListener(null);
    lnTzView = null;
    myJfView.setOnClickListener(null);
    myJfView = null;
    myTeamView.setOnClickListener(null);
    myTeamView = null;
    lnSettingView.setOnClickListener(null);
    lnSettingView = null;
    lnKefuView.setOnClickListener(null);
    lnKefuView = null;
    lnCodeView.setOnClickListener(null);
    lnCodeView = null;
    lnCaptionView.setOnClickListener(null);
    lnCaptionView = null;
    lnAboutView.setOnClickListener(null);
    lnAboutView = null;
    lnCacheView.setOnClickListener(null);
    lnCacheView = null;
    lnUpdateView.setOnClickListener(null);
    lnUpdateView = null;
    btnJhmView.setOnClickListener(null);
    btnJhmView = null;
    txtUserView.setOnClickListener(null);
    txtUserView = null;
  }
}
