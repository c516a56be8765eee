/*
 * Login screen callbacks: the inherited data methods plus code, which receives the result of a
 * code request.
 */
package com.melridor.jiakao.module.member.login;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface ILoginView extends ILoadDataView<BaseResponse<UserInfo>> {
    void code(BaseResponse baseResponse);
}
