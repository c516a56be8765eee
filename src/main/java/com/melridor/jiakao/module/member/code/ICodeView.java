/*
 * Code screen contract: a load-data view that receives one CodeInfo.
 */
package com.melridor.jiakao.module.member.code;

import com.melridor.jiakao.bean.CodeInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface ICodeView extends ILoadDataView<CodeInfo> {
}
