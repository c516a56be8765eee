/*
 * View contract that Tg3Presenter reports to, adding callbacks for an empty first load and for the
 * end of paging.
 */
package com.melridor.jiakao.module.member.tg;

import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

import java.util.List;

public interface ITg3View extends ILoadDataView<List<ItemInfo>> {
    void nullData();

    void noMoreData();
}
