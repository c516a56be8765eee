/*
 * Supplies the main news screen with a fixed one-entry item list built in memory, with no loader
 * or network call.
 */
package com.melridor.jiakao.module.news.main;

import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.module.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public class NewsMainPresenter implements IBasePresenter {

    private final INewsMainView mView;

    public NewsMainPresenter(INewsMainView view) {
        this.mView = view;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Loading is hidden first because the data is ready at once; isRefresh makes no
        // difference.
        mView.hideLoading();
        List<ItemInfo> itemInfos = new ArrayList<>();
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setName("发现");
        itemInfos.add(itemInfo);
        mView.loadData(itemInfos);
    }

    @Override
    public void getMoreData() {

    }
}
