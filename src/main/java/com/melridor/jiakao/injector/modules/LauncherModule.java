package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.launcher.LauncherActivity;
import com.melridor.jiakao.module.launcher.LauncherPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the launcher presenter; the activity is the view and the Context it needs.
 */
@Module
public class LauncherModule {
    private final LauncherActivity mView;

    public LauncherModule(LauncherActivity view) {
        mView = view;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        return new LauncherPresenter(mView);
    }
}
