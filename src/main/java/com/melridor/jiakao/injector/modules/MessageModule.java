/*
 * Keeps a message activity and a message id from construction and hands both to a new
 * MessagePresenter when the component asks for one.
 */
package com.melridor.jiakao.injector.modules;

import com.melridor.jiakao.injector.PerActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.member.message.MessageActivity;
import com.melridor.jiakao.module.member.message.MessagePresenter;

import dagger.Module;
import dagger.Provides;

/**
 * One message screen: its presenter for the message id.
 */
@Module
public class MessageModule {

    private final MessageActivity mView;
    private final int mId;

    public MessageModule(MessageActivity view, int id) {
        mView = view;
        mId = id;
    }

    @PerActivity
    @Provides
    public IBasePresenter providePresenter() {
        // The id comes first and the view second, unlike the view-first constructors in the other
        // modules.
        return new MessagePresenter(mId, mView);
    }
}
