/*
 * Home screen for one km value: it injects a presenter and a list adapter built for that km, fills
 * an ad slider and a list from the loaded JiaKaoInfo, and routes button taps to the question,
 * model and exam screens. Data flows from the presenter into loadData, updateErrorCount and
 * updateFavoriteCount. Taps go through the shared util.check() gate and, for some buttons, login
 * and VIP checks before an activity is launched. The presenter also listens on the RxBus for
 * QuestionEvent so both badges are recounted, and onDestroy removes that listener. The favorite
 * and error handlers require the injected presenter to be an ItemPresenter.
 */
package com.melridor.jiakao.module.jiakao.item;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.slider.library.SliderLayout;
import com.dl7.recycler.adapter.BaseQuickAdapter;
import com.dl7.recycler.helper.RecyclerViewHelper;
import com.melridor.jiakao.R;
import com.melridor.jiakao.adapter.SlideInBottomAdapter;
import com.melridor.jiakao.bean.JiaKaoInfo;
import com.melridor.jiakao.bean.UserInfo;
import com.melridor.jiakao.injector.components.DaggerItemComponent;
import com.melridor.jiakao.injector.modules.ItemModule;
import com.melridor.jiakao.module.base.BaseFragment;
import com.melridor.jiakao.module.base.IRxBusPresenter;
import com.melridor.jiakao.module.jiakao.kaoshi.KaoshiActivity;
import com.melridor.jiakao.module.jiakao.model.ModelActivity;
import com.melridor.jiakao.module.jiakao.question.QuestionActivity;
import com.melridor.jiakao.module.member.login.LoginActivity;
import com.melridor.jiakao.rxbus.event.QuestionEvent;
import com.melridor.jiakao.utils.AntiShake;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.utils.Utils;
import com.melridor.jiakao.widget.NumImageView;
import com.melridor.jiakao.widget.SliderHelper;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * @Description: 驾考
 */
public class ItemFragment extends BaseFragment<IRxBusPresenter> implements IItemView {
    /**
     * Bundle key under which newInstance stores km and onCreate reads it back.
     */
    private static final String KM_KEY = "ItemId";
    /**
     * Passed to ItemModule and to every launched activity; it stays 0 if the fragment was created
     * without arguments.
     */
    private int km;
    @BindView(R.id.slider_ads)
    SliderLayout mAdSlider;
    @Inject
    BaseQuickAdapter mAdapter;
    @BindView(R.id.rv_model_list)
    RecyclerView mRvModelList;
    @BindView(R.id.numImage)
    NumImageView numImage;
    @BindView(R.id.numImageError)
    NumImageView numImageError;
    @BindView(R.id.ln_tj)
    View tj;

    /**
     * Shared by all click handlers: when check() returns true the tap is dropped, so one gate
     * covers every button.
     */
    AntiShake util = new AntiShake();
    /**
     * Set after the first loadData, so later results such as a refresh do not rebuild the slider
     * or replace the list items.
     */
    private boolean isLoad = false;

    public ItemFragment() {
    }

    /**
     * Passes km through the arguments Bundle, so the value is restored with the fragment's
     * arguments when the system recreates the fragment.
     */
    public static ItemFragment newInstance(int km) {
        ItemFragment fragment = new ItemFragment();
        Bundle args = new Bundle();
        args.putInt(KM_KEY, km);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            km = getArguments().getInt(KM_KEY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The slider is a bound view and is null once unbinding has run; auto-cycling is kept to
        // the span between onResume and onStop.
        if (mAdSlider != null) {
            mAdSlider.startAutoCycle();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mAdSlider != null) {
            mAdSlider.stopAutoCycle();
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_jiakao_item;
    }

    @Override
    protected void initInjector() {
        // km must already hold the argument value from onCreate, because ItemModule receives it to
        // build the presenter and adapter for that km.
        DaggerItemComponent.builder()
                .applicationComponent(getAppComponent())
                .itemModule(new ItemModule(this, km))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // Each QuestionEvent on the bus triggers getMoreData, which re-queries and pushes both
        // badge counts. The subscription lasts until onDestroy calls unregisterRxBus.
        mPresenter.registerRxBus(QuestionEvent.class, new Action1<QuestionEvent>() {
            @Override
            public void call(QuestionEvent questionEvent) {
                mPresenter.getMoreData();
            }
        });
        // The wrapper, not mAdapter itself, is attached to the list; item updates still go through
        // mAdapter.
        SlideInBottomAdapter slideAdapter = new SlideInBottomAdapter(mAdapter);

        RecyclerViewHelper.initRecyclerViewV(getContext(), mRvModelList, slideAdapter);
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Starts the remote load, reported back through loadData, and at once sets the badges from
        // the local database, independent of the network result.
        mPresenter.getData(isRefresh);
        mPresenter.getMoreData();
    }

    @Override
    public void loadData(JiaKaoInfo data) {
        // Only the first result fills the slider and list and reveals the tj section. A second
        // call, for example after a refresh, finds isLoad already true and changes nothing.
        if (!isLoad) {
            SliderHelper.initAdSlider((Activity) mContext, mAdSlider, data.getAds());
            mAdapter.updateItems(data.getInfos());
            mAdapter.loadComplete();
            tj.setVisibility(View.VISIBLE);
        }
        isLoad = true;
    }

    @Override
    public void loadMoreData(JiaKaoInfo data) {

    }

    @Override
    public void loadNoData() {
        mAdSlider.setVisibility(View.GONE);
    }

    @OnClick(R.id.button_home1)
    public void free(LinearLayout ln) {
        if (!util.check()) {
            int model = Integer.valueOf(ln.getTag().toString());
            QuestionActivity.launchModel1(getActivity(), km, model, 0);
        }
    }

    @OnClick({R.id.txt_all, R.id.button_home4, R.id.button_home2, R.id.button_home8})
    public void question(LinearLayout ln) {
        // The model is parsed before the anti-shake check, so a bad tag throws even for a dropped
        // tap. Access order: not logged in opens login; logged in without VIP shows a toast; a VIP
        // type that is neither VipTypeAll nor km shows another toast; otherwise the model screen
        // opens.
        int model = Integer.valueOf(ln.getTag().toString());
        if (!util.check()) {
            if (Utils.isLogin(getContext())) {
                if (Utils.isVip(getContext())) {
                    // Example: with km 1, a VIP type of 1 or VipTypeAll passes and a type of 4 is
                    // refused.
                    if (Utils.getVipType(mContext) == UserInfo.VipTypeAll || Utils.getVipType(mContext) == km) {
                        ModelActivity.launch(getActivity(), km, model);
                    } else {
                        ToastUtils.showToast("该科目未开通VIP！");
                    }
                } else {
                    ToastUtils.showToast("请先开通VIP！");
                }
            } else {
                LoginActivity.launch(getActivity());
            }

        }
    }

    @OnClick(R.id.button_home3)
    public void zj(LinearLayout ln) {
        // Same destination as question(), but with no login or VIP gate.
        int model = Integer.valueOf(ln.getTag().toString());
        if (!util.check()) {
            ModelActivity.launch(getActivity(), km, model);
        }
    }

    @OnClick(R.id.button_home5)
    public void ks(LinearLayout ln) {
        if (!util.check()) {
            int model = Integer.valueOf(ln.getTag().toString());
            KaoshiActivity.launch(getActivity(), km, model);
        }
    }

    @OnClick(R.id.button_home7)
    public void myFavorite(LinearLayout ln) {
        if (!util.check()) {
            int model = Integer.valueOf(ln.getTag().toString());
            // The cast requires the injected presenter to be an ItemPresenter; a count below 1 for
            // this km shows a toast instead of launching.
            if (((ItemPresenter) mPresenter).getFavoriteCount(km) < 1) {
                ToastUtils.showToast("暂无收藏！");
            } else {
                QuestionActivity.launch(getActivity(), km, model, 0, null);
            }
        }
    }

    @OnClick(R.id.button_home6)
    public void myError(LinearLayout ln) {
        if (!util.check()) {
            int model = Integer.valueOf(ln.getTag().toString());
            // Same pattern as myFavorite, but it counts stored question rows for km.
            if (((ItemPresenter) mPresenter).getErrorCount(km) < 1) {
                ToastUtils.showToast("暂无错题！");
            } else {
                QuestionActivity.launch(getActivity(), km, model, 0, null);
            }
        }
    }


    @Override
    public void updateErrorCount(int errorCount) {
        // Called from getMoreData on first load and after each QuestionEvent.
        numImageError.setNum(errorCount);
    }

    @Override
    public void updateFavoriteCount(int favoriteCount) {
        numImage.setNum(favoriteCount);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bus subscriptions registered in initViews, so events stop reaching this
        // presenter after the fragment is destroyed.
        mPresenter.unregisterRxBus();
    }
}
