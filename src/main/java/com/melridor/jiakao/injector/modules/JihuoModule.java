package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.jihuo.JihuoPresenter;
import com.melridor.jiakao.module.member.jihuo.JihuoActivity;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the presenter of the activation-code screen; the activity itself is the presenter's view.
 */
@Module
public class JihuoModule {
    private final JihuoActivity mView;

    public JihuoModule(JihuoActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new JihuoPresenter(mView, rxBus);
    }
}
