/*
 * Builds the home screen's presenter around the activity passed in at construction.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.home.HomeActivity;
import com.melridor.jiakao.module.home.HomePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the home presenter (version check).
 */
@Module
public class HomeModule {
    private final HomeActivity mView;

    public HomeModule(HomeActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        return new HomePresenter(mView);
    }
}
