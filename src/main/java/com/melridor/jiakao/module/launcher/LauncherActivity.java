/*
 * Full-screen start screen that asks its presenter for launcher data and then, no sooner than two
 * seconds after starting, moves on to another screen. initViews hides the system bars, records the
 * start time and triggers the load. The presenter answers through loadData, which schedules a
 * one-shot timer task. A successful response opens the splash screen with its payload; anything
 * else, including null, opens the home screen. Both screens receive the incoming "message" intent
 * flag.
 */
package com.melridor.jiakao.module.launcher;

import android.view.View;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.melridor.jiakao.R;
import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.LauncherInfo;
import com.melridor.jiakao.injector.components.DaggerLauncherComponent;
import com.melridor.jiakao.injector.modules.LauncherModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.module.splash.SplashActivity;

import java.util.Timer;
import java.util.TimerTask;

public class LauncherActivity extends BaseActivity<IBasePresenter> implements ILauncherView {

    @BindView(R.id.fl_content)
    View flContent;
    /**
     * Wall-clock time the load began; loadData uses it to pad the display time to two seconds.
     */
    long startDate;
    /**
     * Holds the scheduled launch so that onDestroy can cancel it; it is null until loadData runs.
     */
    Timer timer;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_launcher;
    }


    @Override
    protected void initInjector() {
        DaggerLauncherComponent.builder().launcherModule(new LauncherModule(this))
                .build().inject(this);
    }

    @Override
    public void onBackPressed() {
        // Back presses return without calling super, so the user cannot leave during the wait.
        return;
    }

    @Override
    protected void initViews() {
        flContent.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        //设置全屏：SYSTEM_UI_FLAG_FULLSCREEN

        startDate = System.currentTimeMillis();
        // Must follow the startDate assignment, because loadData measures elapsed time from it.
        mPresenter.getData(false);
    }

    @Override
    protected void updateViews(boolean isRefresh) {

    }

    @Override
    public void loadData(final BaseResponse<LauncherInfo> data) {
        // The delay tops the wait up to 2000 ms: a reply after 500 ms waits 1500 ms more, and a
        // reply after 2500 ms launches at once.
        long time = System.currentTimeMillis() - startDate;
        final long delay;
        if (time > 2000) {
            delay = 0;
        } else {
            delay = 2000 - time;
        }


        final TimerTask task = new TimerTask() {
            public void run() {

                if (null != data && data.isSuccess()) {
                    SplashActivity.launch(LauncherActivity.this, data.getData(), getIntent().getBooleanExtra("message", false));
                } else {
                    HomeActivity.launch(LauncherActivity.this, getIntent().getBooleanExtra("message", false));
                }
            }
        };
        timer = new Timer();
        timer.schedule(task, delay);
        Logger.i("延迟启动时间：" + delay);
    }

    @Override
    protected void onDestroy() {
        // A screen that is gone launches nothing more.
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }

    @Override
    public void loadMoreData(BaseResponse<LauncherInfo> data) {

    }

    @Override
    public void loadNoData() {

    }
}
