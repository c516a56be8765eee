/*
 * Drives the member home page: a header that reflects the stored or newly logged-in user, shortcut
 * rows that open other screens or web pages, a cache-size readout and an update check. initViews
 * runs after injection and draws the header from the stored user. It also subscribes to login
 * events through the presenter's bus so the header follows login and logout, and it prepares the
 * progress dialog. The update check goes through the presenter, and its result arrives through
 * loadData or showError. Cancelling the dialog sets isCancel, which makes those callbacks ignore a
 * result the user gave up on, and onDestroy drops the bus subscription.
 */
package com.melridor.jiakao.module.member.main;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.bean.VersionInfo;
import com.melridor.jiakao.http.RetrofitServiceManager;
import com.melridor.jiakao.injector.components.DaggerMemberMainComponent;
import com.melridor.jiakao.injector.modules.MemberMainModule;
import com.melridor.jiakao.module.base.BaseFragment;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.code.CodeActivity;
import com.melridor.jiakao.module.member.jf.JfActivity;
import com.melridor.jiakao.module.member.jihuo.JihuoActivity;
import com.melridor.jiakao.module.member.login.LoginActivity;
import com.melridor.jiakao.module.member.notification.NotificationActivity;
import com.melridor.jiakao.module.member.setting.SettingActivity;
import com.melridor.jiakao.module.member.settings.SettingsActivity;
import com.melridor.jiakao.module.member.tg.TgsActivity;
import com.melridor.jiakao.module.member.vip.VipActivity;
import com.melridor.jiakao.module.web.WebActivity;
import com.melridor.jiakao.rxbus.event.LoginEvent;
import com.melridor.jiakao.utils.StringUtils;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.UpdateManager;
import com.melridor.jiakao.utils.Utils;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.Cache;

import rx.functions.Action1;

public class MemberMainFragment extends BaseFragment<IRxBusPresenter> implements IMemberMainView {

    @Inject
    ViewPagerAdapter mPagerAdapter;

    /**
     * Same object as mPresenter, cast once in initViews so the update row can call getVersion,
     * which the base presenter type does not offer.
     */
    MemberMainPresenter memberMainPresenter;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.btn_vip)
    TextView txtVip;
    @BindView(R.id.txt_user)
    TextView txtUser;
    @BindView(R.id.txt_type)
    TextView txtType;

    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.txt_none)
    TextView txtNone;

    @BindView(R.id.txt_tz)
    TextView txtTz;
    @BindView(R.id.txt_jf)
    TextView txtJf;
    @BindView(R.id.txt_version)
    TextView txtVersion;
    @BindView(R.id.txt_cache)
    TextView txtCache;
    @BindView(R.id.btn_jhm)
    TextView txtJhm;
    @BindView(R.id.my_jf)
    LinearLayout lnMyjf;
    @BindView(R.id.my_team)
    LinearLayout lnMyTeam;
    @BindView(R.id.ln_code)
    LinearLayout lnCode;
    @BindView(R.id.ln_setting)
    LinearLayout lnSetting;
    @BindView(R.id.ln_kefu)
    LinearLayout lnKefu;
    @BindView(R.id.ln_tz)
    LinearLayout lnTz;


    /**
     * Progress dialog for the update check; cancelling it only sets isCancel, it does not stop the
     * request.
     */
    ProgressDialog pd;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_my_main;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app-wide component and a module holding this fragment as
        // the view, then fills the @Inject fields, including mPresenter, which initViews relies
        // on.
        DaggerMemberMainComponent.builder()
                .applicationComponent(getAppComponent())
                .memberMainModule(new MemberMainModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // The injected presenter must really be a MemberMainPresenter, or this cast throws
        // ClassCastException when the page is set up.
        memberMainPresenter = (MemberMainPresenter) mPresenter;
        initToolBar(mToolBar, false, "");
        // Without this the fragment never receives onCreateOptionsMenu, so the notification menu
        // item would not appear.
        setHasOptionsMenu(true);

        // Draws the header from the stored user before subscribing, so it is right even if no
        // login event ever arrives.
        login(Utils.getUser(getContext()));
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                // LOGIN_EVENT means login. Any other value is treated as logout and clears
                // the header.
                if (loginEvent.eventType == LoginEvent.LOGIN_EVENT) {
                    //login
                    login(loginEvent.userInfo);
                } else {
                    //logout
                    login(null);

                }
            }
        });
        txtTz.setText(Utils.getMessage(getContext()));
        // Selected state is what lets a TextView with marquee ellipsizing scroll its text;
        // setUserVisibleHint sets it again.
        txtTz.setSelected(true);

        pd = new ProgressDialog(getContext());
        pd.setMessage(getString(R.string.user_loadding));
        // A cancel only marks the request as abandoned; the reply still comes back and loadData
        // and showError drop it.
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
            }
        });

        // Shows the current cache size without clearing anything.
        cache(false);

        txtVersion.setText("版本号：" + Utils.getVersionName(getContext()));
    }

    /**
     * Shows the size of the shared Retrofit HTTP cache, emptying it first when clean is true. A
     * failed clear is only logged and the size is still read afterwards; a failed size read shows
     * a fixed failure text instead of a number.
     */
    void cache(boolean clean) {
        Cache cache = RetrofitServiceManager.getInstance().getCache();
        if (clean) {
            try {
                // evictAll removes every stored response, and flush writes pending state out
                // before the size is read below.
                cache.evictAll();
                cache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            this.txtCache.setText(StringUtils.convertStorageNoB(cache.size()));
        } catch (IOException e) {
            e.printStackTrace();
            this.txtCache.setText("计算失败");
        }
    }


    /**
     * Redraws the header and the member-only rows for a user, or the logged-out state when user is
     * null. It runs again on every login event and every visibility change, so each branch sets
     * visibility explicitly rather than relying on what the layout started with.
     */
    void login(UserInfo user) {
        if (user != null) {

            // A sex value of 1 gets the default avatar; any other value gets the women's avatar.
            if (user.getSex() == 1) {
                imgLogo.setImageResource(R.drawable.ic_avatar);

            } else {
                imgLogo.setImageResource(R.drawable.ic_avatar_woman);
            }
            txtNone.setVisibility(View.GONE);
            txtUser.setVisibility(View.VISIBLE);
            txtUser.setText(user.getName());
            txtType.setVisibility(View.VISIBLE);
            txtType.setText(user.getTypeName());
            imgVip.setVisibility(View.VISIBLE);
            // Any type other than VipTypeAll keeps the txtVip and txtJhm buttons visible;
            // VipTypeAll hides both.
            if (user.getViptype() != UserInfo.VipTypeAll) {
                txtVip.setVisibility(View.VISIBLE);
                txtJhm.setVisibility(View.VISIBLE);

            } else {
                txtVip.setVisibility(View.GONE);
                txtJhm.setVisibility(View.GONE);
            }

            // getVip decides between a type-specific badge and the no-VIP badge; the type then
            // picks which of the three badges is used.
            if (user.getVip()) {
                if (user.getViptype() == UserInfo.VipTypeK1) {
                    imgVip.setImageResource(R.drawable.me_1vip);
                } else if (user.getViptype() == UserInfo.VipTypeK4) {
                    imgVip.setImageResource(R.drawable.me_4vip);
                } else if (user.getViptype() == UserInfo.VipTypeAll) {
                    imgVip.setImageResource(R.drawable.me_vip);

                }
            } else {
                imgVip.setImageResource(R.drawable.me_vip_none);


            }

            if (user.isVip()) {
                // The three point figures come from Utils with the context, not from the user
                // object passed in.
                txtJf.setText("总:" + Utils.getAlljf(getContext()) + " 余:" + Utils.getTodayjf(getContext()) + " 兑:" + Utils.getExchangejf(getContext()));
                txtJf.setVisibility(View.VISIBLE);
                lnMyjf.setVisibility(View.VISIBLE);
                lnMyTeam.setVisibility(View.VISIBLE);
                lnCode.setVisibility(View.VISIBLE);
            }else {
                lnMyjf.setVisibility(View.GONE);
                lnMyTeam.setVisibility(View.GONE);
                lnCode.setVisibility(View.GONE);
                txtJf.setVisibility(View.GONE);
            }

            // The settings row is shown for any logged-in user and hidden again on logout.
            lnSetting.setVisibility(View.VISIBLE);


        } else {
            // Logged out: shows the login prompt and placeholder avatar and hides the user
            // details, the VIP buttons and the member-only rows.
            imgVip.setVisibility(View.GONE);
            txtUser.setVisibility(View.GONE);
            txtNone.setVisibility(View.VISIBLE);
            imgLogo.setImageResource(R.drawable.account_auth_user);
            txtType.setVisibility(View.GONE);
            txtVip.setVisibility(View.GONE);
            txtJhm.setVisibility(View.GONE);
            lnSetting.setVisibility(View.GONE);
            lnMyjf.setVisibility(View.GONE);
            lnMyTeam.setVisibility(View.GONE);
            lnCode.setVisibility(View.GONE);

        }
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh on this page only closes the progress dialog.
        hideLoading();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_notification, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This menu item opens SettingActivity; the ln_message row is what opens
        // NotificationActivity.
        if (item.getItemId() == R.id.item_notification) {
            SettingActivity.launch(getActivity());

            return true;
        }
        // Returning false lets the host activity or other fragments handle items this page does
        // not own.
        return false;
    }

    /**
     * One handler for every clickable view on the page, dispatched by id; each id bound here has a
     * matching case below.
     */
    @OnClick({R.id.img_logo, R.id.txt_none, R.id.ln_message, R.id.btn_vip, R.id.img_vip, R.id.ln_tz, R.id.my_jf, R.id.my_team, R.id.ln_setting,
            R.id.ln_kefu, R.id.ln_code, R.id.ln_caption, R.id.ln_about, R.id.ln_cache, R.id.ln_update, R.id.btn_jhm, R.id.txt_user})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_logo:
                // Login state is read from Utils at click time, not from the user the header last
                // drew.
                if (Utils.isLogin(getContext()))
                    SettingsActivity.launch(getActivity());
                else
                    LoginActivity.launch(getActivity());
                break;

            case R.id.txt_user:
                SettingsActivity.launch(getActivity());
                break;
            case R.id.ln_code:
                CodeActivity.launch(getActivity());
                break;
                case R.id.ln_message:
                NotificationActivity.launch(getActivity());
                break;
            case R.id.txt_none:
                LoginActivity.launch(getActivity());
                break;
            case R.id.img_vip:
                // For a user who is already VIP, tapping the badge does nothing.
                if (!Utils.isVip(getContext()))
                    VipActivity.launch(getActivity());
                break;
            case R.id.btn_vip:
                VipActivity.launch(getActivity());
                break;

            case R.id.ln_tz:

                // Each web row builds an AdData with the app name as title and a fixed page
                // address, and hands it to WebActivity.
                NewsInfo.AdData ad = new NewsInfo.AdData();
                ad.setTitle(getString(R.string.app_name));
                ad.setUrl("http://wap.drivingapp.example/AnnounceMent.html");
                WebActivity.launch(getActivity(), ad);
                break;

            case R.id.my_jf:

                JfActivity.launch(getActivity());
                break;
            case R.id.my_team:

                TgsActivity.launch(getActivity());
                break;

            case R.id.ln_setting:

                SettingsActivity.launch(getActivity());
                break;
            case R.id.ln_kefu:

                // ad was declared in the ln_tz case; later cases share the switch scope, and Java
                // requires it to be assigned before each use, hence the new object here.
                ad = new NewsInfo.AdData();
                ad.setTitle(getString(R.string.app_name));
                ad.setUrl("http://wap.drivingapp.example/ClientService.html");
                WebActivity.launch(getActivity(), ad);
                break;
            case R.id.ln_about:

                ad = new NewsInfo.AdData();
                ad.setTitle(getString(R.string.app_name));
                ad.setUrl("https://wap.drivingapp.example/about.html");
                WebActivity.launch(getActivity(), ad);
                break;
            case R.id.ln_caption:
                ad = new NewsInfo.AdData();
                ad.setTitle(getString(R.string.app_name));
                ad.setUrl("https://wap.drivingapp.example/help.html");
                WebActivity.launch(getActivity(), ad);
                break;
            case R.id.ln_update:
                // The dialog is shown before the request, and the installed version code is sent
                // so the reply can relate to this build.
                pd.show();
                memberMainPresenter.getVersion(Utils.getVersionCode(getContext()));
                break;
            case R.id.ln_cache:
                // Clears the HTTP cache and then shows the size left afterwards.
                cache(true);
                break;
            case R.id.btn_jhm:
                JihuoActivity.launch(getActivity());
                break;
        }
    }

    /**
     * True once the user cancels the dialog; loadData and showError then skip their work, and only
     * showLoading sets it back to false.
     */
    boolean isCancel = false;

    @Override
    public void showLoading() {
        // Reset so that a cancel from an earlier request does not swallow this request's result.
        isCancel = false;
        // The guard avoids calling show on a dialog the update row has already opened.
        if (!pd.isShowing())
            pd.show();
    }

    @Override
    public void hideLoading() {
        // This may run when no dialog is showing, for example from updateViews, so dismiss is only
        // called if it is visible.
        if (pd.isShowing())
            pd.dismiss();
    }

    @Override
    public void loadData(BaseResponse<VersionInfo> data) {
        // The result is dropped if the user cancelled the dialog while waiting.
        if (!isCancel) {
            if (data.isSuccess()) {
                UpdateManager updateManager = new UpdateManager(getContext());
                // On success the URL and the getContext text of the VersionInfo are passed to
                // UpdateManager.checkUpdate.
                updateManager.checkUpdate(data.getData().getUrl(), data.getData().getContext());

            } else {
                // On failure the response message is shown as a toast.
                ToastUtils.showToast(data.getMsg());

            }
        }
    }

    @Override
    public void loadNoData() {

    }

    @Override
    public void loadMoreData(BaseResponse<VersionInfo> data) {

    }

    @Override
    public void showError(Throwable throwable) {
        // Errors are also silenced once the user has cancelled.
        if (!isCancel) {
            ToastUtils.showToast(throwable);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the login-event subscription made in initViews so the bus stops calling login on a
        // destroyed fragment.
        mPresenter.unregisterRxBus();
    }

    /**
     * Each visibility change once the views are bound re-reads the stored user and redraws the
     * header; before that (a pager sets the hint first), initViews draws it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (txtTz != null) {
            login(Utils.getUser(getContext()));

            txtTz.setSelected(true);
        }
    }
}
