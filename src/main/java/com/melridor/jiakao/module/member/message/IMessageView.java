/*
 * Display contract for a single message, filled by its presenter's loadData.
 */
package com.melridor.jiakao.module.member.message;

import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface IMessageView extends ILoadDataView<MessageInfo>{
}
