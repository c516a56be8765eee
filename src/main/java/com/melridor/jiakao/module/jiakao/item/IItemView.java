/*
 * Screen contract the presenter drives: loaded JiaKaoInfo arrives through the inherited load
 * callbacks, plus two badge counts.
 */
package com.melridor.jiakao.module.jiakao.item;

import com.melridor.jiakao.bean.JiaKaoInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

/**
 * @Description: 驾考
 */
public interface IItemView extends ILoadDataView<JiaKaoInfo> {

    void updateErrorCount(int errorCount);
    void updateFavoriteCount(int favoriteCount);
}
