/*
 * Gives tab fragments a shared skeleton in which subclasses supply four hooks and receive the
 * presenter's IBaseView callbacks. Those callbacks map onto EmptyLayout statuses, or onto toasts
 * when the layout has no EmptyLayout. A retry from an error or no-network state and a pull on
 * swipe_refresh both re-enter updateViews, with false and true respectively. hideLoading and
 * finishRefresh clear only the loading state, so an error or no-data state set by the presenter
 * stays visible.
 */
package com.melridor.jiakao.module.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melridor.jiakao.JiakaoApplication;
import com.melridor.jiakao.R;
import com.melridor.jiakao.injector.components.ApplicationComponent;
import com.melridor.jiakao.utils.ToastUtils;
import com.melridor.jiakao.widget.EmptyLayout;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.components.support.RxFragment;

import javax.inject.Inject;

/**
 * Base of the tab fragments. The first onCreateView (after onCreate, so arguments are read)
 * inflates attachLayoutRes(), binds the views, then runs initInjector(), initViews() and
 * updateViews(false); the view and its bindings are kept for the fragment's life (a pending
 * reply after the fragment is gone still finds its views). Optional views empty_layout and
 * swipe_refresh as in BaseActivity. mContext is the host activity.
 */
public abstract class BaseFragment<T extends IBasePresenter> extends RxFragment implements IBaseView {

    @Nullable
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;

    @Nullable
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @Inject
    protected T mPresenter;

    /** The host activity. */
    protected Context mContext;

    /**
     * The cached root view. It is non-null after the first onCreateView, and later calls return it
     * instead of inflating again, so binding, injection and the first load happen once per
     * fragment instance.
     */
    private View mRootView;

    /**
     * Shared by showError and showNetError. It repeats the first load with isRefresh false, not a
     * pull refresh.
     */
    private final EmptyLayout.OnRetryListener mRetryListener = new EmptyLayout.OnRetryListener() {
        @Override
        public void onRetry() {
            updateViews(false);
        }
    };

    protected abstract int attachLayoutRes();

    protected abstract void initInjector();

    protected abstract void initViews();

    protected abstract void updateViews(boolean isRefresh);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mContext is already set when initViews runs.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(attachLayoutRes(), container, false);
            ButterKnife.bind(this, mRootView);
            initInjector();
            initViews();
            initSwipeRefresh();
            updateViews(false);
        } else {
            // A kept view may still hang on its previous container. A view can have only one
            // parent, so the new container could not add it until it is detached here.
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        }
        return mRootView;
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

    protected ApplicationComponent getAppComponent() {
        return JiakaoApplication.getAppComponent();
    }

    /**
     * Installs toolbar as the host activity's action bar (so the fragment's options menu shows
     * in it), with the given title and optional up arrow.
     */
    protected void initToolBar(Toolbar toolbar, boolean homeAsUpEnabled, String title) {
        toolbar.setTitle(title);
        // The host must be an AppCompatActivity, and getActivity is null while the fragment is
        // detached.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(title != null && title.length() > 0);
            actionBar.setDisplayHomeAsUpEnabled(homeAsUpEnabled);
        }
    }

    @Override
    public void showLoading() {
        if (mEmptyLayout != null) {
            mEmptyLayout.setEmptyStatus(EmptyLayout.STATUS_LOADING);
        }
    }

    @Override
    public void hideLoading() {
        // Only the loading state is hidden; an error, no-data or no-network state shown meanwhile
        // stays visible.
        if (mEmptyLayout != null && mEmptyLayout.getEmptyStatus() == EmptyLayout.STATUS_LOADING) {
            mEmptyLayout.hide();
        }
    }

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
            // Unlike showError, which goes through BaseShowError, this sets the message and the
            // retry listener directly.
            mEmptyLayout.setRetryListener(mRetryListener);
        } else {
            ToastUtils.showToast("网络不可用");
        }
    }

    @Override
    public void finishRefresh() {
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
        // The same check as in hideLoading, so a refresh that ended in an error leaves the error
        // state in place.
        if (mEmptyLayout != null && mEmptyLayout.getEmptyStatus() == EmptyLayout.STATUS_LOADING) {
            mEmptyLayout.hide();
        }
    }

    @Override
    public <E> LifecycleTransformer<E> bindToLife() {
        return this.<E>bindToLifecycle();
    }
}
