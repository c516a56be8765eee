/*
 * Contract for the paged points list view, adding an end-of-list signal.
 */
package com.melridor.jiakao.module.member.jf;

import com.melridor.jiakao.bean.JfInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

import java.util.List;

public interface IJfView extends ILoadDataView<List<JfInfo>> {
    void noMoreData();
}
