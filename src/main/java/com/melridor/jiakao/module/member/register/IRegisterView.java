/*
 * Declares the register screen's view contract: a data-loading view whose loaded value is a
 * BaseResponse carrying UserInfo.
 */
package com.melridor.jiakao.module.member.register;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface IRegisterView extends ILoadDataView<BaseResponse<UserInfo>> {

}
