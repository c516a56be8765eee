/*
 * Lists question items for one km/model pair and pages through them: launch puts both ints into
 * the Intent, initInjector reads them back and hands them with this activity to ModelModule for
 * injection, and initViews picks a toolbar title from model and routes the adapter's load-more
 * callback to the presenter. The presenter pushes results back through the IModelView methods at
 * the end, which update the injected adapter.
 */
package com.melridor.jiakao.module.jiakao.model;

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
import com.melridor.jiakao.injector.components.DaggerModelComponent;
import com.melridor.jiakao.injector.modules.ModelModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.Utils;

import java.util.List;

import javax.inject.Inject;

/**
 * Description: 章节练习Activity
 */

public class ModelActivity extends BaseActivity<IBasePresenter> implements IModelView {

    /**
     * Extra keys shared by launch, which writes them, and initInjector, which reads them; changing
     * only one side makes both values fall back to 0.
     */
    private static final String MODEL_KM_KEY = "ModelKmKey";
    private static final String MODEL_MODEL_KEY = "ModelModelKey";

    int km;
    int model;

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;

    @BindView(R.id.rv_model_list)
    RecyclerView mRvModelList;
    @Inject
    BaseQuickAdapter mAdapter;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_model;
    }

    @Override
    protected void initInjector() {
        // The extras must be read before the component is built because ModelModule takes km and
        // model as constructor arguments; a missing extra yields 0.
        km = getIntent().getIntExtra(MODEL_KM_KEY, 0);
        model = getIntent().getIntExtra(MODEL_MODEL_KEY, 0);
        DaggerModelComponent.builder()
                .applicationComponent(getAppComponent())
                .modelModule(new ModelModule(this, km, model))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setVisibility(View.VISIBLE);
        // Only models 2, 3, 4 and 8 get a title; any other value, including the default 0, leaves
        // txtTitle with whatever text the layout gives it.
        switch (model) {
            case 2:
                txtTitle.setText(R.string.home2);
                break;
            case 3:
                txtTitle.setText(R.string.home3);
                break;
            case 4:
                txtTitle.setText(R.string.home4);
                break;
            case 8:
                txtTitle.setText(R.string.home8);
                break;
        }

        // The slide-in adapter wraps mAdapter for display, while all data updates below still go
        // to mAdapter itself.
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(mAdapter);
        RecyclerViewHelper.initRecyclerViewV(this, mRvModelList, slideAdapter);

        // Scrolling to the end asks the presenter for the next page; the result comes back through
        // loadMoreData, noMoreData or loadNoData.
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

    public static void launch(Activity activity, int km, int model) {
        Intent intent = new Intent(activity, ModelActivity.class);
        intent.putExtra(MODEL_KM_KEY, km);
        intent.putExtra(MODEL_MODEL_KEY, model);
        Utils.startActivity(activity, intent);
        // This entry animation pairs with finish, which reverses it with slide_right_exit.
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(List<ItemInfo> data) {
        // 加载数据
        mAdapter.updateItems(data);
    }

    @Override
    public void loadMoreData(List<ItemInfo> data) {
        // 加载更多
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @Override
    public void noMoreData() {
        // 没有更多了
        mAdapter.noMoreDataIcon();
    }

    /**
     * Reached from ModelPresenter.getMoreData's onError, so it reports a failed page request, not
     * an empty first load.
     */
    @Override
    public void loadNoData() {
        // 更多请求错误
        mAdapter.loadAbnormal();
    }
}
