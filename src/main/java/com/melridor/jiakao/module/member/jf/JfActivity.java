/*
 * Shows the member's points screen: a header with total, today's and exchanged points read from
 * stored user data, and a paged list of point records. Dagger injects the list adapter and the
 * presenter. updateViews asks the presenter for the first page, and the adapter's load-more
 * callback asks for the next one. The presenter answers through loadData, loadMoreData, noMoreData
 * or loadNoData. The exchange button hands over to RequestActivity, which reopens this screen when
 * it finishes.
 */
package com.melridor.jiakao.module.member.jf;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.dl7.recycler.listener.OnRequestDataListener;
import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.SlideInBottomAdapter;
import com.melridor.jiakao.bean.JfInfo;
import com.melridor.jiakao.injector.components.DaggerJfComponent;
import com.melridor.jiakao.injector.modules.JfModule;
import com.melridor.jiakao.module.base.BaseActivity;
import com.melridor.jiakao.module.base.IBasePresenter;
import com.melridor.jiakao.utils.Utils;

import java.util.List;

import javax.inject.Inject;

public class JfActivity extends BaseActivity<IBasePresenter> implements IJfView {
    @Inject
    BaseQuickAdapter mAdapter;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.toolbar_title)
    TextView txtTitle;

    @BindView(R.id.txt_all)
    TextView txt_all;
    @BindView(R.id.txt_today)
    TextView txt_today;
    @BindView(R.id.txt_done)
    TextView txt_done;

    @BindView(R.id.ln_top)
    LinearLayout lnTop;

    @BindView(R.id.rv_tg_list)
    RecyclerView mrvTgList;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_jf;
    }

    @Override
    protected void initInjector() {
        DaggerJfComponent.builder()
                .applicationComponent(getAppComponent())
                .jfModule(new JfModule(this))
                .build()
                .inject(this);
    }


    @Override
    protected void initViews() {
        initToolBar(mToolBar, true, "");
        txtTitle.setText("我的积分");
        txtTitle.setVisibility(View.VISIBLE);

        // The RecyclerView gets the wrapper, while item and paging calls below still go through
        // mAdapter itself.
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(mAdapter);

        RecyclerViewHelper.initRecyclerViewV(this, mrvTgList, slideAdapter);
        mAdapter.setRequestDataListener(new OnRequestDataListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getMoreData();
            }
        });

        // Header figures come from locally stored values, not from the list request. Concatenating
        // "" turns each int into text, since setText with an int would treat it as a string
        // resource id.
        txt_all.setText(Utils.getAlljf(this) + "");
        txt_today.setText(Utils.getTodayjf(this) + "");
        txt_done.setText(Utils.getExchangejf(this) + "");

        // The header height depends on its measured width, which exists only after layout, so
        // sizing waits for the first global layout pass.
        lnTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the layout pass triggered by setLayoutParams below does not run
                // this again.
                lnTop.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int width = lnTop.getMeasuredWidth();
                Drawable drawable = getResources().getDrawable(R.drawable.integral_bg);
                // Float division keeps the fraction. Example: a 750×300 drawable gives a ratio of
                // 2.5, so a 1080-pixel-wide header gets height 432 and keeps the background's
                // shape.
                float ratio = (float)(drawable.getIntrinsicWidth()) / drawable.getIntrinsicHeight();
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lnTop.getLayoutParams();
                params.height = (int) (width / ratio);
                lnTop.setLayoutParams(params);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // With isRefresh true, the presenter restarts paging from the first page.
        mPresenter.getData(isRefresh);
    }

    public static void launch(Activity activity) {
        Utils.startActivity(activity, JfActivity.class, true);
        // The new screen slides in from the right while this one holds still.
        activity.overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so the closing screen slides out to the right.
        overridePendingTransition(R.anim.hold, R.anim.slide_right_exit);
    }

    @Override
    public void loadData(List<JfInfo> data) {
        mAdapter.updateItems(data);
    }

    @Override
    public void loadMoreData(List<JfInfo> data) {
        // The adapter's loading state is cleared before the next page is appended.
        mAdapter.loadComplete();
        mAdapter.addItems(data);
    }

    @OnClick(R.id.btn_exchange)
    void OnClick()
    {
        RequestActivity.launch(this);
        // This screen closes; RequestActivity's finish launches a fresh one, so the header totals
        // are read again then.
        finish();
    }

    @Override
    public void noMoreData() {
        // The presenter sends this when a load-more page comes back empty.
        mAdapter.noMoreData();
    }

    @Override
    public void loadNoData() {
        // The presenter sends this when a load-more request fails.
        mAdapter.loadAbnormal();
    }
}
