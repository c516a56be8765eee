package com.melridor.jiakao.injector.modules;

import android.app.Application;
import android.content.Context;

import com.melridor.jiakao.local.table.DaoMaster;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.rxbus.RxBus;

import org.greenrobot.greendao.database.Database;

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
        DbOpenHelper helper = new DbOpenHelper(context, DB_NAME);
        return new DaoMaster(helper.getWritableDb()).newSession();
    }

    @Provides
    @Singleton
    public RxBus provideRxBus() {
        return new RxBus();
    }

    /**
     * Keeps the user's rows on a schema upgrade: only creates the tables that are missing.
     */
    static class DbOpenHelper extends DaoMaster.OpenHelper {

        DbOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            DaoMaster.createAllTables(db, true);
        }
    }
}
