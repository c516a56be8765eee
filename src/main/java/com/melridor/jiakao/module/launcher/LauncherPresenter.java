/*
 * Presenter that loads launcher data for the view. getData uses the view as a Context to build an
 * ad folder path under the app's files directory. It subscribes to the loader's stream and
 * forwards each response to loadData.
 */
package com.melridor.jiakao.module.launcher;

import android.content.Context;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.LauncherInfo;
import com.melridor.jiakao.loader.LauncherLoader;
import com.melridor.jiakao.module.base.IBasePresenter;

import rx.Subscriber;

public class LauncherPresenter implements IBasePresenter {
    private final ILauncherView mView;

    public LauncherPresenter(ILauncherView iView) {
        this.mView = iView;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Requires the view to be a Context, as LauncherActivity is.
        Context context = (Context) mView;
        LauncherLoader loader = new LauncherLoader();
        loader.getAd( context.getFilesDir() + "/ad/")
                .compose( mView.<BaseResponse<LauncherInfo>>bindToLife())
                .subscribe(new Subscriber<BaseResponse<LauncherInfo>>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {
                        // Null tells the view that the load failed, so it falls back to the home
                        // screen instead of waiting.
                        mView.loadData(null);
                    }

                    @Override
                    public void onNext(BaseResponse<LauncherInfo> launcherInfoBaseResponse) {
                        mView.loadData(launcherInfoBaseResponse);
                    }
                });
    }

    @Override
    public void getMoreData() {

    }
}
