/*
 * View for the main news screen, receiving the list of ItemInfo entries to show.
 */
package com.melridor.jiakao.module.news.main;

import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.module.base.IBaseView;

import java.util.List;

public interface INewsMainView extends IBaseView {

    void loadData(List<ItemInfo> data);
}
