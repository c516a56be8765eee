/*
 * List view contract with one extra callback, noMoreData, for when paging is exhausted.
 */
package com.melridor.jiakao.module.member.tg;

import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

import java.util.List;

public interface ITgsView extends ILoadDataView<List<ItemInfo>> {

    void noMoreData();
}
