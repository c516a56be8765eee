/*
 * Screen showing a paged ItemInfo list for the id passed to launch, with its title taken from the
 * name extra. initInjector reads the id and injects the presenter and adapter, and initViews then
 * uses that adapter, so mAdapter is null until initInjector has run. updateViews asks the
 * presenter for the first or refreshed page, and the adapter's load-more hook asks it for the next
 * one. The presenter answers through the ITg3View methods, which forward to the adapter or to the
 * base class's no-data state.
 */
package com.melridor.jiakao.module.member.tg;

import android.app.Activity;
import android.content.Intent;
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
import com.melridor.jiakao.injector.components.DaggerTg3Component;
import com.melridor.jiakao.injector.modules.Tg3Module;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class Tg3Activity extends BaseActivity<IBasePresenter> implements ITg3View {
    /**
     * The launch method writes these keys and initInjector and initViews read them; both sides
     * must use the same strings.
     */
    private static final String ID_KEY = "IdKey";
    private static final String NAME_KEY = "NameKey";


    @BindView(R.id.rv_tg_list)
    RecyclerView mrvTgList;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;

    @Inject
    BaseQuickAdapter mAdapter;

    /**
     * Id from the launching intent, 0 when the extra is missing; it is handed to the module so the
     * presenter queries that id.
     */
    private int mID;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_tg;
    }

    @Override
    protected void initInjector() {
        // The id is read here, not in initViews, because the module needs it to build the
        // presenter.
        mID = getIntent().getIntExtra(ID_KEY, 0);
        DaggerTg3Component.builder()
                .applicationComponent(getAppComponent())
                .tg3Module(new Tg3Module(this, mID))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setText(getIntent().getStringExtra(NAME_KEY));
        txtTitle.setVisibility(View.VISIBLE);

        // The RecyclerView gets the wrapping SlideInBottomAdapter, while all paging calls below go
        // to the inner mAdapter.
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(this, mrvTgList, slideAdapter);
        // Load-more requests go to the presenter, which answers with loadMoreData, noMoreData or
        // loadNoData.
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

    public static void launch(final Activity activity, int id, String name) {
        Intent intent = new Intent(activity, Tg3Activity.class);
        intent.putExtra(ID_KEY, id);
        intent.putExtra(NAME_KEY, name);
        Utils.startActivity(activity, intent, true);
        // Called after starting the activity so the entry animation applies to this transition;
        // finish plays the matching exit.
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(List<ItemInfo> data) {
        // Replaces the list contents; used for the first load and for refreshes.
        mAdapter.updateItems(data);
    }

    @Override
    public void loadMoreData(List<ItemInfo> data) {
        // loadComplete runs before addItems to end the load-more state for the page just fetched.
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void nullData() {
        // On an empty first page, the base class's no-data state is shown instead of an empty
        // list.
        super.showNoData();
    }

    @Override
    public void noMoreData() {
        mAdapter.noMoreData();
    }

    @Override
    public void loadNoData() {
        // A failed load-more is reported to the adapter as abnormal.
        mAdapter.loadAbnormal();
    }
}
