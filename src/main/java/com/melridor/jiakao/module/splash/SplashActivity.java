/*
 * Shows a full-screen splash ad and then moves on to the home screen. launch() packs a
 * LauncherInfo and a message flag into the intent. initViews() reads them back, colours the skip
 * button, loads the ad image from a file and starts a countdown whose ticks relabel the button.
 * The countdown ending or failing, a tap on the skip button, or a tap on the ad (when it has a
 * URL) each move on, and the isSkip flag stops the home screen from opening more than once. With
 * no extras at all, the activity goes straight to the home screen.
 */
package com.melridor.jiakao.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.LauncherInfo;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.module.web.WebActivity;
import com.melridor.jiakao.utils.RxHelper;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.widget.SimpleButton;

import java.io.FileInputStream;
import java.io.IOException;

import rx.Subscriber;

public class SplashActivity extends BaseActivity {

    /**
     * Bundle key that launch() and initViews() both use for the serialized LauncherInfo.
     */
    private static final String AD_KEY = "ad";

    @BindView(R.id.sb_skip)
    SimpleButton sbSkip;
    @BindView(R.id.img_ad)
    ImageView imgAd;

    @BindView(R.id.fl_content)
    View flContent;

    /**
     * Set once the user has left for the home or web screen, so that _doSkip() ignores any later
     * trigger.
     */
    private boolean isSkip = false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        // Hides the status and navigation bars; the sticky immersive flag lets them show briefly
        // on a swipe and then hide again.
        flContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        final Bundle bundle = getIntent().getExtras();
        // launch() always adds extras, so a null bundle means the activity was started some other
        // way and has no ad to show.
        if (bundle == null) {
            HomeActivity.launch(SplashActivity.this, getIntent().getBooleanExtra("message", false));
        } else {
            final LauncherInfo data = (LauncherInfo) bundle.getSerializable(AD_KEY);

            sbSkip.setBgColor(Color.parseColor(data.getColor()));
            try {
                FileInputStream in = new FileInputStream(data.getPath());
                Bitmap bmp = BitmapFactory.decodeStream(in);
                in.close();
                imgAd.setImageBitmap(bmp);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Only ads with a URL get a click handler. The tap sets isSkip first, so the end of
            // the countdown will not also open the home screen.
            if (data.getUrl() != null) {
                imgAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isSkip = true;
                        WebActivity.launch(SplashActivity.this, data.getUrl(), data.getTitle(), getIntent().getBooleanExtra("message", false));
                    }
                });
            }

            RxHelper.countdown(data.getDuration()).compose(this.<Integer>bindToLife()).subscribe(new Subscriber<Integer>() {
                @Override
                public void onCompleted() {
                    _doSkip();
                }

                // An error ends the splash the same way completion does, so a failed timer cannot
                // leave the user stuck on this screen.
                @Override
                public void onError(Throwable e) {
                    _doSkip();
                }

                @Override
                public void onNext(Integer integer) {
                    // Each tick shows the ad's label, a space and the emitted number; for example,
                    // text "Skip" and value 3 give "Skip 3".
                    sbSkip.setText(data.getText() + " " + integer);
                }
            });
        }
    }

    public static void launch(Activity activity, LauncherInfo data, boolean isMessage) {
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("message", isMessage);
        Bundle bundle = new Bundle();
        bundle.putSerializable(AD_KEY, data);
        intent.putExtras(bundle);
        Utils.startActivity(activity, intent, true);
        // Finishing the caller removes it from the back stack, so leaving the splash does not
        // return to it.
        activity.finish();
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    /**
     * Back is swallowed entirely; the only ways out are the countdown, the skip button and the ad.
     */
    @Override
    public void onBackPressed() {
        //sorry I don't allow
    }

    @OnClick(R.id.sb_skip)
    public void onClick() {
        _doSkip();
    }

    /**
     * Single way to the home screen, reached from the skip button and from the countdown's
     * completion or error.
     */
    private void _doSkip() {
        if (!isSkip) {
            isSkip = true;
            HomeActivity.launch(SplashActivity.this, getIntent().getBooleanExtra("message", false));
        }
    }
}
