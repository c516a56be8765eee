/*
 * Lists the user's messages page by page in a RecyclerView. The injected adapter is wrapped in a
 * slide-in-from-bottom adapter for display, while the raw adapter holds the items and fires
 * onLoadMore, which asks the presenter for the next page. The presenter answers through the view
 * methods: loadData replaces the items, loadMoreData appends, noMoreData and loadNoData end
 * paging, and nullData shows the base empty state.
 */
package com.melridor.jiakao.module.member.notification;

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
import com.melridor.jiakao.bean.MessageInfo;
import com.melridor.jiakao.injector.components.DaggerNotificationComponent;
import com.melridor.jiakao.injector.modules.NotificationModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class NotificationActivity extends BaseActivity<IRxBusPresenter> implements INotificationView {

    /**
     * Injected rather than built here; every item update in this class goes to this instance, not
     * to the wrapper.
     */
    @Inject
    BaseQuickAdapter mAdapter;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;
    @BindView(R.id.rv_notfication_list)
    RecyclerView mrvNotficationList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_notfication;
    }

    @Override
    protected void initInjector() {
        DaggerNotificationComponent.builder()
                .applicationComponent(getAppComponent())
                .notificationModule(new NotificationModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setVisibility(View.VISIBLE);
        txtTitle.setText("我的消息");
        // The wrapper is what the RecyclerView receives, so rows animate in, while data changes
        // still go through mAdapter.
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(this, mrvNotficationList, slideAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // isRefresh is passed through; the presenter uses it to reset paging and to choose between
        // the refresh and loading indicators.
        mPresenter.getData(isRefresh);
    }

    public static void launch(Activity activity) {
        Utils.startActivity(activity, NotificationActivity.class, true);
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(List<MessageInfo> data) {
        mAdapter.updateItems(data);
    }

    @Override
    public void loadMoreData(List<MessageInfo> data) {
        // The pending load-more state is ended before the next page is appended.
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void noMoreData() {
        mAdapter.noMoreData();
    }

    @Override
    public void nullData() {
        // Reached when a non-refresh load returns no messages; the base class shows its empty
        // state.
        super.showNoData();
    }

    @Override
    public void loadNoData() {
        // Called by the presenter when fetching a further page fails.
        mAdapter.loadAbnormal();
    }

}
