/*
 * Runs the app settings screen. initViews titles the toolbar, shows the exit row only for a
 * logged-in user, and sets the message checkbox from the stored preference. One click handler
 * routes every tappable row: three rows open a titled page in WebActivity, the checkbox saves its
 * new state, and the exit row clears the local login, tells the presenter, then closes.
 * initInjector builds the Dagger component that fills mPresenter, and the exit branch depends on
 * it. launch and finish use mirrored slide animations, so the screen enters from the right and
 * leaves the same way.
 */
package com.melridor.jiakao.module.member.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.injector.components.DaggerSettingComponent;
import com.melridor.jiakao.injector.modules.SettingModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.web.WebActivity;
import com.melridor.jiakao.utils.Utils;

public class SettingActivity extends BaseActivity<IRxBusPresenter> implements ISettingView {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.cb_message)
    AppCompatCheckBox cbMessage;
    @BindView(R.id.ln_exit)LinearLayout lnExit;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initInjector() {
        DaggerSettingComponent.builder().applicationComponent(getAppComponent())
                .settingModule(new SettingModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initViews() {
        initToolBar(mToolbar, true, "");
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText("设置");

        // This only ever shows the row and nothing here hides it, so for a logged-out user its
        // visibility is whatever the layout declares.
        if(Utils.isLogin(this))
            lnExit.setVisibility(View.VISIBLE);

        // Reads back the value that the checkbox branch of onClick stores through the two-argument
        // Utils.userCbMessage, so the box reopens in its last saved state.
        cbMessage.setChecked(Utils.userCbMessage(this));
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, SettingActivity.class);
        Utils.startActivity(activity, intent);
        // The new screen slides in from the right while the caller holds still; finish plays the
        // reverse pair.
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so every close path, including the exit row, gets the slide-out
        // animation.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }


    /**
     * One handler serves all five ids; an id missing from this list never reaches the switch.
     */
    @OnClick({R.id.ln_protocol, R.id.ln_copyright, R.id.cb_message, R.id.ln_exit,R.id.ln_ys})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ln_ys:
                NewsInfo.AdData ysad = new NewsInfo.AdData();
                ysad.setTitle(getString(R.string.app_name));
                ysad.setUrl("https://m.driving-school.example/privacy.html");
                WebActivity.launch(this, ysad);
                break;
            case R.id.ln_protocol:
                NewsInfo.AdData ad = new NewsInfo.AdData();
                ad.setTitle(getString(R.string.app_name));
                ad.setUrl("https://m.driving-school.example/protocol.html");
                WebActivity.launch(this, ad);
                break;
            case R.id.ln_copyright:
                NewsInfo.AdData copyrightAd = new NewsInfo.AdData();
                copyrightAd.setTitle(getString(R.string.app_name));
                copyrightAd.setUrl("https://m.driving-school.example/copyright.html");
                WebActivity.launch(this, copyrightAd);
                break;
            // A checkbox has already toggled by the time its click listener runs, so isChecked
            // here is the new state that gets saved.
            case R.id.cb_message:
                Utils.userCbMessage(this,cbMessage.isChecked());
                break;
            case R.id.ln_exit:
                // The local login is cleared before the presenter is told and before the screen
                // closes.
                Utils.exit(this);
                ((SettingPresenter) mPresenter).exit();
                // Closing here returns to the previous screen, because this row exists only while
                // logged in.
                finish();
                break;
            default:
                break;
        }
    }
}
