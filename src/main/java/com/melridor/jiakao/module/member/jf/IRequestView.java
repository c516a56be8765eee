/*
 * Contract for the points exchange view: one JfInfo load, progress dialog control, and the
 * exchange response.
 */
package com.melridor.jiakao.module.member.jf;

import com.melridor.jiakao.bean.BaseResponse;
import com.melridor.jiakao.bean.JfInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface IRequestView extends ILoadDataView<JfInfo> {
    void showPd();
    void hidePd();
    void showPd(Throwable throwable);

    void loadPd(BaseResponse data);
}
