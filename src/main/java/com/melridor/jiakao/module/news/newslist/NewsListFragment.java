/*
 * newInstance stores one tab's id in the arguments, and onCreate reads it into mNewsType.
 * initInjector passes that id to NewsListModule, so the injected presenter and adapter serve that
 * tab alone. initViews wraps the adapter for the RecyclerView and forwards its load-more requests
 * to getMoreData. The replies come back through the view callbacks, which replace rows, append a
 * page, or set the adapter's no-more or abnormal state.
 */
package com.melridor.jiakao.module.news.newslist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.SlideInBottomAdapter;
import com.melridor.jiakao.bean.NewsInfo;
import com.melridor.jiakao.injector.components.DaggerNewsListComponent;
import com.melridor.jiakao.injector.modules.NewsListModule;
import com.melridor.jiakao.module.base.BaseFragment;
import com.melridor.jiakao.module.base.IBasePresenter;

import java.util.List;

import javax.inject.Inject;

/**
 * One page of the "find" tab: the news rows of one tab, paged in at the end of the list and
 * reloaded on pull.
 */
public class NewsListFragment extends BaseFragment<IBasePresenter> implements INewsListView {

    /**
     * Bundle key under which newInstance stores the tab id and onCreate reads it back.
     */
    private static final String NEWS_TYPE_KEY = "NewsTypeKey";

    @BindView(R.id.rv_news_list)
    RecyclerView mRvNewsList;

    @Inject
    BaseQuickAdapter mAdapter;

    /**
     * Stays 0 when the fragment was created without arguments.
     */
    private int mNewsType;

    public static NewsListFragment newInstance(int id) {
        NewsListFragment fragment = new NewsListFragment();
        Bundle args = new Bundle();
        args.putInt(NEWS_TYPE_KEY, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value has to be in place before initInjector, which hands it to NewsListModule.
        if (getArguments() != null) {
            mNewsType = getArguments().getInt(NEWS_TYPE_KEY);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_news_list;
    }

    @Override
    protected void initInjector() {
        DaggerNewsListComponent.builder()
                .applicationComponent(getAppComponent())
                .newsListModule(new NewsListModule(this, mNewsType))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The wrapper is what the RecyclerView shows, while the listener and the data calls below
        // go to mAdapter itself.
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(getContext(), mRvNewsList, slideAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        mPresenter.getData(isRefresh);
    }

    @Override
    public void loadData(List<NewsInfo> data) {
        mAdapter.updateItems(data);
    }

    @Override
    public void loadMoreData(List<NewsInfo> data) {
        // loadComplete ends the adapter's load-more state before the new page is appended.
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void noMoreData() {
        mAdapter.noMoreData();
    }

    @Override
    public void loadNoData() {
        // Called for a failed load-more, and marks the adapter's load state abnormal.
        mAdapter.loadAbnormal();
    }
}
