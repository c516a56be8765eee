package com.melridor.jiakao.injector.components;

import com.melridor.jiakao.injector.modules.ApplicationModule;
import com.melridor.jiakao.local.table.DaoSession;
import com.melridor.jiakao.rxbus.RxBus;

import javax.inject.Singleton;

import dagger.Component;

/**
 * Built once by JiakaoApplication; the screen components depend on it for the database session
 * and the one event bus.
 */
@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    DaoSession getDaoSession();

    RxBus getRxBus();
}
