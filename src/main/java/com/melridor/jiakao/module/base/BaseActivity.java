package com.melridor.jiakao.module.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melridor.jiakao.JiakaoApplication;
import com.melridor.jiakao.R;
import com.melridor.jiakao.injector.components.ApplicationComponent;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.widget.EmptyLayout;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import javax.inject.Inject;

/**
 * Base of every screen. onCreate runs setContentView(attachLayoutRes()), the ButterKnife
 * bindings, initInjector(), initViews() and updateViews(false).
 * A layout may hold an EmptyLayout with id empty_layout (loading / error / no-data states; its
 * retry calls updateViews(false)) and a SwipeRefreshLayout with id swipe_refresh (a pull calls
 * updateViews(true); finishRefresh() ends it).
 */
public abstract class BaseActivity<T extends IBasePresenter> extends RxAppCompatActivity implements IBaseView {

    @Nullable
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    @Nullable
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @Inject
    protected T mPresenter;

    private final EmptyLayout.OnRetryListener mRetryListener = new EmptyLayout.OnRetryListener() {
        @Override
        public void onRetry() {
            updateViews(false);
        }
    };

    /** The layout of the screen. */
    protected abstract int attachLayoutRes();

    /** Builds the screen's Dagger component and injects this activity. */
    protected abstract void initInjector();

    /** Sets up the bound views. */
    protected abstract void initViews();

    /** Loads the data; isRefresh is true for a pull-to-refresh. */
    protected abstract void updateViews(boolean isRefresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(attachLayoutRes());
        ButterKnife.bind(this);
        initInjector();
        initViews();
        initSwipeRefresh();
        updateViews(false);
    }

    private void initSwipeRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setColorSchemeResources(R.color.colorPrimary);
            mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    updateViews(true);
                }
            });
        }
    }

    /** The application-wide component (DaoSession, RxBus). */
    protected ApplicationComponent getAppComponent() {
        return JiakaoApplication.getAppComponent();
    }

    /**
     * Installs toolbar as the action bar with the given title; with homeAsUpEnabled its up
     * arrow shows and a tap on it goes back (callers may set their own navigation listener).
     */
    protected void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(title != null && title.length() > 0);
            actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    protected void addFragment(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .add(containerViewId, fragment, tag)
                .commit();
    }

    protected void replaceFragment(int containerViewId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerViewId, fragment, tag)
                .commit();
    }

    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        }
    }

    @Override
    public void hideLoading() {
        if (mEmptyLayout != null && mEmptyLayout.getEmptyStatus() == EmptyLayout.STATUS_LOADING) {
            mEmptyLayout.hide();
        }
    }

    /**
     * The error's message in the EmptyLayout with a retry, or a toast when the layout has none.
     */
    @Override
    public void showError(Throwable error) {
        if (mEmptyLayout != null) {
            BaseShowError.showError(mEmptyLayout, mRetryListener, error);
        } else {
            ToastUtils.showToast(error);
        }
    }

    @Override
    public void showNoData() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_DATA);
        }
    }

    @Override
    public void showNetError() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyMessage("网络不可用");
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_NO_NET);
            mEmptyLayout.setRetryListener(mRetryListener);
        } else {
            ToastUtils.showToast("网络不可用");
        }
    }

    /**
     * Ends a pull-to-refresh (and a loading state still shown).
     */
    @Override
    public void finishRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        if (mEmptyLayout != null && mEmptyLayout.getEmptyStatus() == EmptyLayout.STATUS_LOADING) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        return this.<E>bindToLifecycle();
    }
}
