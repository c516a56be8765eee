/*
 * View contract for the member page, whose loaded data is a response wrapping VersionInfo.
 */
package com.melridor.jiakao.module.member.main;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.VersionInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface IMemberMainView extends ILoadDataView<BaseResponse<VersionInfo>> {


}
