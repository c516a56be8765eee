/*
 * Home presenter that fetches version info from MemberLoader and passes each response to the
 * view's loadData. The request is tied to the view's lifecycle. getData and getMoreData do
 * nothing.
 */
package com.melridor.jiakao.module.home;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.VersionInfo;
import com.melridor.jiakao.loader.MemberLoader;
import com.melridor.jiakao.module.base.IBasePresenter;

import rx.Subscriber;

/**
 * 首页presenter
 */

public class HomePresenter implements IBasePresenter {
  private IHomeView mView;

  public HomePresenter(IHomeView view) {
    mView = view;
  }

  @Override public void getData(boolean isRefresh) {

  }

  public void getVersion(int code) {
    // bindToLife ends the subscription along with the view's lifecycle.
    new MemberLoader().version(code)
        .compose(mView.bindToLife())
        .subscribe(new Subscriber<BaseResponse<VersionInfo>>() {
          @Override public void onCompleted() {

          }

          // On failure nothing reaches the view, so no update prompt appears.
          @Override public void onError(Throwable e) {
          }

          @Override public void onNext(BaseResponse<VersionInfo> versionResponse) {
            mView.loadData(versionResponse);
          }
        });
  }

  @Override public void getMoreData() {

  }
}
