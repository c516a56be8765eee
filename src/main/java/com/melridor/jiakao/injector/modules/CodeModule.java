package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.code.CodePresenter;
import com.melridor.jiakao.module.member.code.CodeActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the presenter of the promotion-code screen; the activity itself is the presenter's view.
 */
@Module
public class CodeModule {
    private final CodeActivity mView;

    public CodeModule(CodeActivity view) {
        this.mView = view;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        return new CodePresenter(mView);
    }
}
