/*
 * Team list screen: it shows the team in a RecyclerView under a titled toolbar, and the injected
 * presenter drives the paging. The injected adapter is wrapped for slide-in animation and given a
 * load-more listener that asks the presenter for the next page. The presenter answers through the
 * ITgsView callbacks below, which replace the list, append to it, or mark its end or a failure.
 */
package com.melridor.jiakao.module.member.tg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.SlideInBottomAdapter;
import com.melridor.jiakao.bean.ItemInfo;
import com.melridor.jiakao.injector.components.DaggerTgsComponent;
import com.melridor.jiakao.injector.modules.TgsModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * Description:团队列表
 */
public class TgsActivity extends BaseActivity<IBasePresenter> implements ITgsView {
    /**
     * The RecyclerView sees this adapter only through the slide-in wrapper. The view callbacks
     * update it directly.
     */
    @Inject
    BaseQuickAdapter mAdapter;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.rv_tg_list)
    RecyclerView mrvTgList;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tg;
    }

    @Override
    protected void initInjector() {
        // Hands this activity to the module and fills its @Inject fields, including the adapter.
        DaggerTgsComponent.builder().applicationComponent(getAppComponent()).tgsModule(new TgsModule(this)).build().inject(this);

    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setText("我的团队");
        txtTitle.setVisibility(View.VISIBLE);
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(this, mrvTgList, slideAdapter);
        // Reaching the end of the list asks the presenter for the page after the last loaded id.
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });

    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh restarts paging from the first page. Any other load shows the presenter's
        // loading state during the request.
        mPresenter.getData(isRefresh);
    }

    public static void launch(Activity activity) {
        Utils.startActivity(activity, TgsActivity.class, true);
        // Called right after starting the activity, so the slide-in from the right replaces the
        // default transition.
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }
    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish() to apply the exit slide instead of the default animation.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(List<ItemInfo> data) {
        mAdapter.updateItems(data);
    }

    @Override
    public void loadMoreData(List<ItemInfo> data) {
        // Ends the adapter's load-more state before the new page is appended to the existing
        // items.
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void noMoreData() {
        mAdapter.noMoreDataIcon();
    }

    @Override
    public void loadNoData() {
        // The presenter calls this when a load-more request fails.
        mAdapter.loadAbnormal();
    }

}
