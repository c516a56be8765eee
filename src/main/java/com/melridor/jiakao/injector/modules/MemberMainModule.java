package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.member.main.MemberMainFragment;
import com.melridor.jiakao.module.member.main.MemberMainPresenter;
import com.melridor.jiakao.rxbus.RxBus;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the member tab's presenter (the fragment is its view) and a pager adapter on the
 * fragment's child fragment manager.
 */
@Module
public class MemberMainModule {
    private final MemberMainFragment mView;

    public MemberMainModule(MemberMainFragment view) {
        this.mView = view;
    }

    @PerFragment
    @Provides
    public IRxBusPresenter providePresenter(RxBus rxBus) {
        return new MemberMainPresenter(mView, rxBus);
    }

    @PerFragment
    @Provides
    public ViewPagerAdapter provideViewPagerAdapter() {
        return new ViewPagerAdapter(mView.getChildFragmentManager());
    }
}
