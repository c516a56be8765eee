/*
 * After injection, initViews attaches the injected adapter to the ViewPager and links the
 * TabLayout to that pager, and updateViews then asks the presenter for data. The reply arrives in
 * loadData. loadData builds a page list and a title list from it and hands both to the adapter in
 * a single setItems call.
 */
package com.melridor.jiakao.module.news.main;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.ViewPagerAdapter;
import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.injector.components.DaggerNewsMainComponent;
import com.melridor.jiakao.injector.modules.NewsMainModule;
import com.melridor.jiakao.module.base.BaseFragment;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.module.news.newslist.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The "find" tab: one news list page per item the presenter delivers, with tabs titled by the
 * items' names.
 */
public class NewsMainFragment extends BaseFragment<IBasePresenter> implements INewsMainView {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @Inject
    ViewPagerAdapter mPagerAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_news_main;
    }

    @Override
    protected void initInjector() {
        DaggerNewsMainComponent.builder()
                .applicationComponent(getAppComponent())
                .newsMainModule(new NewsMainModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, false, "");
        mViewPager.setAdapter(mPagerAdapter);
        // TabLayout takes its tab labels from the adapter's page titles, so the titles passed to
        // setItems are what the tabs show, provided the adapter returns them.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        mPresenter.getData(isRefresh);
    }

    @Override
    public void loadData(List<ItemInfo> data) {
        // The two lists stay index-aligned: items A (id 3) and B (id 7) give pages
        // NewsListFragment.newInstance(3) and newInstance(7), titled A and B. An empty list gives
        // no pages, and data must not be null.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (ItemInfo item : data) {
            fragments.add(NewsListFragment.newInstance(item.getId()));
            titles.add(item.getName());
        }
        mPagerAdapter.setItems(fragments, titles);
    }
}
