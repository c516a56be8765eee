package com.melridor.jiakao;

import android.app.Application;
import android.content.Intent;

import com.melridor.jiakao.http.RetrofitServiceManager;
import com.melridor.jiakao.injector.components.ApplicationComponent;
import com.melridor.jiakao.injector.components.DaggerApplicationComponent;
import com.melridor.jiakao.injector.modules.ApplicationModule;
import com.melridor.jiakao.service.JiaokaoService;
import com.melridor.jiakao.utils.ToastUtils;
import com.orhanobut.logger.Logger;

/**
 * Sets up the app-wide objects once: the logger, toasts, HTTP and the application component
 * (database session, event bus), then starts the message service.
 */
public class JiakaoApplication extends Application {

    private static final String LOG_TAG = "jiakao";

    private static ApplicationComponent sAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.init(LOG_TAG);
        ToastUtils.init(this);
        RetrofitServiceManager.getInstance().init(this);
        sAppComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // The service reschedules itself through AlarmReceiver; this is its first start.
        startService(new Intent(this, JiaokaoService.class));
    }

    /** The application component, built in onCreate. */
    public static ApplicationComponent getAppComponent() {
        return sAppComponent;
    }
}
