package com.melridor.jiakao.module.news.newslist;

import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.module.base.ILoadDataView;

import java.util.List;

/**
 * News list contract: loadData replaces the rows, loadMoreData appends a page, noMoreData marks the
 * end of the list and loadNoData a failed load-more.
 */
public interface INewsListView extends ILoadDataView<List<NewsInfo>> {
    void noMoreData();
}
