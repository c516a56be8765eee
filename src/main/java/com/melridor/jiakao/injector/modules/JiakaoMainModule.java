package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.injector.PerFragment;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.jiakao.main.JiakaoMainFragment;
import com.melridor.jiakao.module.jiakao.main.JiakaoMainPresenter;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the driving-test tab's presenter and the pager adapter of its subject pages.
 */
@Module
public class JiakaoMainModule {
    private final JiakaoMainFragment mView;

    public JiakaoMainModule(JiakaoMainFragment view) {
        mView = view;
    }

    @PerFragment
    @Provides
    public IBasePresenter providePresenter() {
        return new JiakaoMainPresenter(mView);
    }

    @PerFragment
    @Provides
    public ViewPagerAdapter provideViewPagerAdapter() {
        // The subject pages are nested fragments, so they belong to the child fragment manager.
        return new ViewPagerAdapter(mView.getChildFragmentManager());
    }
}
