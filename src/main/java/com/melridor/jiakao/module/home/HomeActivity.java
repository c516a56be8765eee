/*
 * Home screen with bottom navigation. Each tab swaps one fragment into fl_content. During view
 * setup it asks the injected HomePresenter for a version check, opens notifications when launched
 * with the message flag, shows a service-agreement dialog until it has been accepted once, and
 * requests the phone-state permission. The version result comes back through loadData, which
 * starts an update only when it is forced. Two back presses within two seconds close the screen.
 */
package com.melridor.jiakao.module.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.VersionInfo;
import com.melridor.jiakao.injector.components.DaggerHomeComponent;
import com.melridor.jiakao.injector.modules.HomeModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.jiakao.main.JiakaoMainFragment;
import com.melridor.jiakao.module.member.main.MemberMainFragment;
import com.melridor.jiakao.module.member.notification.NotificationActivity;
import com.melridor.jiakao.module.news.main.NewsMainFragment;
import com.melridor.jiakao.utils.PreferencesUtils;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.UpdateManager;
import com.melridor.jiakao.utils.Utils;

import rx.functions.Action1;

/**
 * 首页
 */

public class HomeActivity extends BaseActivity implements IHomeView {

  /**
   * Filled by HomeActivity_ViewBinding, which fails if the layout lacks this id.
   */
  @BindView(R.id.fl_content) FrameLayout flContent;
  @BindView(R.id.navigation) BottomNavigationView navigation;

  /**
   * The layout must contain both fl_content and navigation, because the binding requires them.
   */
  @Override protected int attachLayoutRes() {
    return R.layout.activity_home;
  }

  /**
   * Injection fills mPresenter; initViews casts it to HomePresenter, so HomeModule must provide
   * that type or the cast throws.
   */
  @Override protected void initInjector() {
    DaggerHomeComponent.builder()
        .applicationComponent(getAppComponent())
        .homeModule(new HomeModule(this))
        .build()
        .inject(this);
  }

  /**
   * Finishing the caller right after the start keeps Back on the home screen from returning to it.
   */
  public static void launch(@NonNull Activity activity, boolean message) {
    Intent intent = new Intent(activity, HomeActivity.class);
    intent.putExtra("message", message);
    Utils.startActivity(activity, intent, true);
    activity.finish();
  }

  private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
      = new BottomNavigationView.OnNavigationItemSelectedListener() {

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
      // Each selection builds a fresh fragment. Returning true marks the tab selected, and false
      // for any other id leaves the selection unchanged.
      switch (item.getItemId()) {
        case R.id.navigation_jiakao:
          replaceFragment(R.id.fl_content, new JiakaoMainFragment(), "jiakao");
          return true;
        case R.id.navigation_find:
          replaceFragment(R.id.fl_content, new NewsMainFragment(), "find");
          return true;
        case R.id.navigation_my:
          replaceFragment(R.id.fl_content, new MemberMainFragment(), "my");
          return true;

      }
      return false;
    }

  };


  @Override protected void initViews() {
    // A null tint list shows the icons in their own colours instead of tinting them.
    navigation.setItemIconTintList(null);
    navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
    // Shows the first tab's fragment under the same "jiakao" tag that its tab uses.
    addFragment(R.id.fl_content, new JiakaoMainFragment(), "jiakao");
    ((HomePresenter) mPresenter).getVersion(Utils.getVersionCode(this));

    boolean message = getIntent().getBooleanExtra("message", false);
    if(message) {
      NotificationActivity.launch(this);
    }

      // The dialog reappears on every start until "user_is_Agreement" is stored as true.
      if (!PreferencesUtils.getBoolean(this, "user_is_Agreement", false)) {
          View view = View.inflate(this, R.layout.about, null);
          TextView textView = view.findViewById(R.id.message);
          // Without LinkMovementMethod the anchor tags in the text would not respond to taps.
          textView.setMovementMethod(LinkMovementMethod.getInstance() );
          String str = "请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：<br><br>" +
                  "为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。<br><br>" +
              "你可阅读<a href=\"https://terms.example/protocol.html\">《服务协议》</a>和" +
              "<a href=\"https://terms.example/protocol.html\">《隐私政策》</a>了解详细信息。如你同意，请点击“同意”开始接受我们的服务。\"";
          // Html.fromHtml turns the br and anchor tags into line breaks and links.
          textView.setText(Html.fromHtml(str));
          AlertDialog agreementDialog = new AlertDialog.Builder(this).setTitle("服务协议和隐私政策")
                  .setView(view)
                  .setNegativeButton("同意", new DialogInterface.OnClickListener() {
                      @Override
                      public void onClick(DialogInterface dialogInterface, int i) {
                          // Saving the flag is what keeps the dialog from appearing again.
                          PreferencesUtils.putBoolean(HomeActivity.this, "user_is_Agreement", true);
                      }
                  })
                  .setPositiveButton("暂不使用", new DialogInterface.OnClickListener() {
                      @Override public void onClick(DialogInterface dialogInterface, int i) {
                          // The flag stays false, so the dialog returns on the next launch.
                          dialogInterface.cancel();
                          finish();
                      }
                  })
                  .create();
          // Back and outside touches cannot dismiss the dialog, so one button must be chosen.
          agreementDialog.setCancelable(false);
          agreementDialog.show();
      }
      // The request runs right after the dialog is shown, not after the user chooses a button.
      RxPermissions rxPermissions = new RxPermissions(this);
      rxPermissions.request("android.permission.READ_PHONE_STATE").subscribe(new Action1<Boolean>() {
          @Override public void call(Boolean aBoolean) {
            // A denial only shows a toast, and the screen stays usable.
            if(!aBoolean) {
                ToastUtils.showToast("未授权读取用户手机状态，无法使用登陆后功能！");
            }
          }
      });
  }

  @Override protected void updateViews(boolean isRefresh) {
  }


  /**
   * Starts at 0, so the first press always lands in the toast branch.
   */
  private long exitTime = 0;

  @Override
  public void onBackPressed() {
    // Example: first press at time t shows the toast. A press at t+1500 gives 1500, which is not
    // above 2000, so the screen finishes; a press at t+2500 toasts again and resets the timer.
    if (System.currentTimeMillis() - exitTime > 2000) {
      ToastUtils.showToast(R.string.exit);
      exitTime = System.currentTimeMillis();
    } else {
      finish();
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
  }

  @SuppressWarnings("unchecked") @Override
  public void loadData(BaseResponse<VersionInfo> data) {
    // A successful but non-forced update is ignored.
    if (data.isSuccess() && data.getData().isForceUpdate()) {
      UpdateManager updateManager = new UpdateManager(this);
      updateManager.checkUpdate(data.getData().getUrl(), data.getData().getContext());
    }
  }

  @Override public void loadMoreData(BaseResponse<VersionInfo> data) {
  }

  @Override public void loadNoData() {

  }
}
