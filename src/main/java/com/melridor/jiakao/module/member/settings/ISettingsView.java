/*
 * Contract for the profile screen: on top of loading data, it shows and hides a progress dialog,
 * reports submit errors and receives the submit response.
 */
package com.melridor.jiakao.module.member.settings;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface ISettingsView extends ILoadDataView<BaseResponse<UserInfo>> {

    void showPd();

    void hidePd();

    void showPd(Throwable e);

    void loadPd(BaseResponse<UserInfo> data);
}
