/*
 * Contract for the question screen's view: a load-data view whose data is a list of QuestionInfo.
 */
package com.melridor.jiakao.module.jiakao.question;

import com.melridor.jiakao.bean.QuestionInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

import java.util.List;

public interface IQuestionView extends ILoadDataView<List<QuestionInfo>> {

}
