package com.melridor.jiakao.injector.components;

import android.content.Context;

import com.melridor.jiakao.injector.modules.ApplicationModule;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.rxbus.RxBus;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Built once by JiakaoApplication; the screen components depend on it for the application
 * context, the database session and the one event bus.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    Context getContext();

    DaoSession getDaoSession();

    RxBus getRxBus();
}
