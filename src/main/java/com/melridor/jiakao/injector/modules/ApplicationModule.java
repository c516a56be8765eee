package com.melridor.jiakao.injector.modules;

import android.app.Application;
import android.content.Context;

import com.melridor.jiakao.local.table.DaoMaster;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.rxbus.RxBus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide objects: the application context, the greenDAO session over the local
 * database file and the event bus shared by every presenter.
 */
@Module
public class ApplicationModule {

    /** File name of the local database (wrong answers and favourites). */
    static final String DB_NAME = "jiakao.db";

    private final Application mApplication;

    public ApplicationModule(Application application) {
        mApplication = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return mApplication.getApplicationContext();
    }

    @Provides
    @Singleton
    public DaoSession provideDaoSession(Context context) {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(context, DB_NAME) {
        };
        return new DaoMaster(helper.getWritableDb()).newSession();
    }

    @Provides
    @Singleton
    public RxBus provideRxBus() {
        return new RxBus();
    }
}
