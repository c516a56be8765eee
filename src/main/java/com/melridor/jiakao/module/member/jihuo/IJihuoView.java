/*
 * Callbacks of the activation screen: show or hide progress, report a failure, and receive the
 * server's user-info response.
 */
package com.melridor.jiakao.module.member.jihuo;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface IJihuoView extends ILoadDataView<BaseResponse<UserInfo>>{
    void showPd();
    void hidePd();
    void showPd(Throwable e);
    void loadPd(BaseResponse<UserInfo> userInfo);
}
