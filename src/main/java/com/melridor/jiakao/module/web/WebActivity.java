package com.melridor.jiakao.module.web;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.utils.Utils;

/**
 * Shows one web page with its title in the toolbar. Opened from the splash ad, leaving it goes on
 * to the home screen with the message flag. It has no presenter.
 */
public class WebActivity extends BaseActivity<IBasePresenter> {

    private static final String URL_KEY = "url";
    private static final String TITLE_KEY = "title";
    private static final String HOME_KEY = "home";

    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;

    /**
     * Set when opened from the splash ad: finishing opens home once instead.
     */
    private boolean toHome;

    public static void launch(Activity activity, NewsInfo.AdData data) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(URL_KEY, data.getUrl());
        intent.putExtra(TITLE_KEY, data.getTitle());
        Utils.startActivity(activity, intent);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    /**
     * Used by the splash screen, which is finished: home follows this page.
     */
    public static void launch(Activity activity, String url, String title, boolean message) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra(URL_KEY, url);
        intent.putExtra(TITLE_KEY, title);
        intent.putExtra(HOME_KEY, true);
        intent.putExtra("message", message);
        Utils.startActivity(activity, intent);
        activity.finish();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_web;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        toHome = getIntent().getBooleanExtra(HOME_KEY, false);
        initToolBar(mToolbar, true, "");
        txtTitle.setText(getIntent().getStringExtra(TITLE_KEY));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra(URL_KEY));
    }

    @Override
    protected void updateViews(boolean isRefresh) {
    }

    /**
     * Back (and the toolbar's up arrow) leave through finish(), so the splash path reaches home.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        if (toHome) {
            // HomeActivity.launch finishes this activity again, then without the detour.
            toHome = false;
            HomeActivity.launch(this, getIntent().getBooleanExtra("message", false));
            return;
        }
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }
}
