/*
 * View contract for the article screen, typed to load a NewsInfo.
 */
package com.melridor.jiakao.module.news.article;

import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

public interface INewsArticleView extends ILoadDataView<NewsInfo> {
}
