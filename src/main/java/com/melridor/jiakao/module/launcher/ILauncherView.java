/*
 * Launcher screen contract: a load-data view that receives one launcher response.
 */
package com.melridor.jiakao.module.launcher;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.LauncherInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface ILauncherView extends ILoadDataView<BaseResponse<LauncherInfo>> {
}
