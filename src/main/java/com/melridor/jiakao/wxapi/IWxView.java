/*
 * View contract whose loaded data is a BaseResponse wrapping a UserInfo.
 */
package com.melridor.jiakao.wxapi;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface IWxView extends ILoadDataView<BaseResponse<UserInfo>> {
}
