package com.melridor.jiakao.module.home;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.VersionInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

/**
 * 首页view
 */

public interface IHomeView extends ILoadDataView<BaseResponse<VersionInfo>> {
}
