/*
 * Holds the main-screen view given at construction. getData and getMoreData have empty bodies, so
 * calls to them have no effect.
 */
package com.melridor.jiakao.module.jiakao.main;

import com.melridor.jiakao.module.base.IBasePresenter;

public class JiakaoMainPresenter implements IBasePresenter {

    private final IJiakaoMainView mView;

    public JiakaoMainPresenter(IJiakaoMainView view) {
        mView = view;
    }

    @Override
    public void getData(boolean isRefresh) {

    }

    @Override
    public void getMoreData() {

    }
}
