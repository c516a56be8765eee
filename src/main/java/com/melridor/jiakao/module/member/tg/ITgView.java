/*
 * View contract that TgPresenter reports to, adding a callback for the end of paging.
 */
package com.melridor.jiakao.module.member.tg;

import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

import java.util.List;

public interface ITgView extends ILoadDataView<List<ItemInfo>> {
    void noMoreData();

}
