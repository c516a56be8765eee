package com.melridor.jiakao.module.jiakao.model;

import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

import java.util.List;

/**
 * Description: 模拟考试视图接口
 */

public interface IModelView extends ILoadDataView<List<ItemInfo>> {

    // 没有更多数据
    void noMoreData();

}
