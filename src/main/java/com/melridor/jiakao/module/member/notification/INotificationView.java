/*
 * Display contract for the paged message list, adding signals for the end of the list and for an
 * empty first load.
 */
package com.melridor.jiakao.module.member.notification;

import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

import java.util.List;

public interface INotificationView extends ILoadDataView<List<MessageInfo>>{
    void noMoreData();

    void nullData();
}
