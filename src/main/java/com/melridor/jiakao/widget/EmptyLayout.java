package com.melridor.jiakao.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melridor.jiakao.R;

/**
 * Loading / error / no-data view of a screen (layout_empty). Put it in a screen's layout as
 * &lt;com.melridor.jiakao.widget.EmptyLayout android:id="@+id/empty_layout" .../&gt; over the
 * content; BaseActivity / BaseFragment drive it (showLoading, hideLoading, showError, showNoData,
 * showNetError) and reload through the retry listener. It starts hidden (STATUS_HIDE).
 */
public class EmptyLayout extends FrameLayout {

    /** Loading: a spinner. */
    public static final int STATUS_LOADING = 1;
    /** Error: the message (setEmptyMessage) and a tap-to-retry line. */
    public static final int STATUS_ERROR = 2;
    /** No network: the error state. */
    public static final int STATUS_NO_NET = STATUS_ERROR;
    /** Nothing to show. */
    public static final int STATUS_NO_DATA = 3;
    /** Gone. */
    public static final int STATUS_HIDE = 4;

    @BindView(R.id.empty_progress)
    ProgressBar mProgress;
    @BindView(R.id.empty_message)
    TextView mTvMessage;
    @BindView(R.id.empty_retry)
    TextView mTvRetry;

    private int mEmptyStatus = STATUS_HIDE;
    private String mErrorMessage;
    private OnRetryListener mOnRetryListener;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        View.inflate(context, R.layout.layout_empty, this);
        ButterKnife.bind(this);
        switchEmptyView();
    }

    /**
     * One of STATUS_LOADING, STATUS_ERROR (= STATUS_NO_NET, 2), STATUS_NO_DATA, STATUS_HIDE.
     */
    public void setEmptyStatus(int emptyStatus) {
        mEmptyStatus = emptyStatus;
        switchEmptyView();
    }

    public int getEmptyStatus() {
        return mEmptyStatus;
    }

    /** Message of the error state (null: a default text). */
    public void setEmptyMessage(String msg) {
        mErrorMessage = msg;
        if (mEmptyStatus == STATUS_ERROR) {
            switchEmptyView();
        }
    }

    public void hide() {
        setEmptyStatus(STATUS_HIDE);
    }

    public void setRetryListener(OnRetryListener retryListener) {
        mOnRetryListener = retryListener;
    }

    @OnClick(R.id.empty_retry)
    void onRetryClick() {
        if (mOnRetryListener != null) {
            mOnRetryListener.onRetry();
        }
    }

    private void switchEmptyView() {
        switch (mEmptyStatus) {
            case STATUS_LOADING:
                setVisibility(VISIBLE);
                mProgress.setVisibility(VISIBLE);
                mTvMessage.setText("加载中...");
                mTvRetry.setVisibility(GONE);
                break;
            case STATUS_ERROR:
                setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                mTvMessage.setText(mErrorMessage != null ? mErrorMessage : "加载失败");
                mTvRetry.setVisibility(VISIBLE);
                break;
            case STATUS_NO_DATA:
                setVisibility(VISIBLE);
                mProgress.setVisibility(GONE);
                mTvMessage.setText("暂无数据");
                mTvRetry.setVisibility(GONE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
    }

    /**
     * Called when the user taps retry in the error state.
     */
    public interface OnRetryListener {
        void onRetry();
    }
}
