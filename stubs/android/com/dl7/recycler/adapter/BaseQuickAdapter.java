/*
 * Stands in for the RecyclerViewHelper library's com.dl7.recycler API (no registry serves it),
 * written from the app's callers: com.dl7.recycler.adapter.BaseQuickAdapter.
 */
package com.dl7.recycler.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dl7.recycler.listener.OnRecyclerViewItemClickListener;
import com.dl7.recycler.listener.OnRequestDataListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with an optional load-more footer.
 *
 * <p>Subclass it with the row layout and how a row shows an item:
 * <pre>
 * public class XAdapter extends BaseQuickAdapter&lt;Item&gt; {
 *     public XAdapter(Context context) { super(context); }
 *     &#64;Override protected int attachLayoutRes() { return R.layout.adapter_x; }
 *     &#64;Override protected void convert(BaseViewHolder holder, Item item) {
 *         holder.setText(R.id.tv_name, item.getName());
 *     }
 * }
 * </pre>
 * Data: updateItems(list) replaces all rows (and resets the footer to loading), addItems(list)
 * appends, getItem(i) reads one. setOnItemClickListener hears taps on rows.
 *
 * <p>Load more: once setRequestDataListener(l) is called, a footer row follows the rows (only
 * while there is at least one row). Its states: LOADING (spinner; each time the footer is shown
 * in this state and no request is running, l.onLoadMore() is called once, posted to the main
 * thread), NO_MORE (text, noMoreData()), NO_MORE_ICON (icon and text, noMoreDataIcon()) and
 * ABNORMAL ("加载失败，点击重试", loadAbnormal(); a tap sets LOADING and calls onLoadMore() again).
 * loadComplete() ends the running request and keeps LOADING, so the next time the footer shows
 * the next page is asked for; call it before addItems(nextPage).
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    /** View type of the load-more footer (data rows are type 0). */
    public static final int VIEW_TYPE_LOAD_MORE = 0x10000111;

    public static final int LOAD_STATE_LOADING = 1;
    public static final int LOAD_STATE_NO_MORE = 2;
    public static final int LOAD_STATE_NO_MORE_ICON = 3;
    public static final int LOAD_STATE_ABNORMAL = 4;

    static final String TEXT_LOADING = "正在加载...";
    static final String TEXT_NO_MORE = "没有更多数据了";
    static final String TEXT_NO_MORE_ICON = "已经到底了";
    static final String TEXT_ABNORMAL = "加载失败，点击重试";

    protected final Context mContext;
    protected final List<T> mData = new ArrayList<>();

    private OnRequestDataListener mRequestDataListener;
    private OnRecyclerViewItemClickListener mItemClickListener;
    private int mLoadState = LOAD_STATE_LOADING;
    private boolean mRequesting;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public BaseQuickAdapter(Context context) {
        mContext = context;
    }

    /** Layout of one data row. */
    protected abstract int attachLayoutRes();

    /** Shows item in the row holder. */
    protected abstract void convert(BaseViewHolder holder, T item);

    // ------------------------------------------------------------------ data

    /** Replaces all rows; the footer goes back to LOADING with no request running. */
    public void updateItems(List<T> items) {
        mData.clear();
        if (items != null) {
            mData.addAll(items);
        }
        mLoadState = LOAD_STATE_LOADING;
        mRequesting = false;
        notifyDataSetChanged();
    }

    /** Appends rows after the current ones. */
    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = mData.size();
        mData.addAll(items);
        if (start == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(start, items.size());
            if (isFooterShown()) {
                // rebind the footer, so it asks for the next page if it is still in view
                notifyItemChanged(mData.size());
            }
        }
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    // ------------------------------------------------------------------ load more

    public void setRequestDataListener(OnRequestDataListener listener) {
        mRequestDataListener = listener;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** The running load-more request has ended; the footer stays LOADING for the next page. */
    public void loadComplete() {
        mRequesting = false;
        mLoadState = LOAD_STATE_LOADING;
    }

    /** No further page: the footer shows a "no more" text. */
    public void noMoreData() {
        setLoadState(LOAD_STATE_NO_MORE);
    }

    /** No further page: the footer shows an end mark with a short text. */
    public void noMoreDataIcon() {
        setLoadState(LOAD_STATE_NO_MORE_ICON);
    }

    /** The load-more request failed: the footer offers a retry by tap. */
    public void loadAbnormal() {
        setLoadState(LOAD_STATE_ABNORMAL);
    }

    /** One of LOAD_STATE_LOADING, LOAD_STATE_NO_MORE, LOAD_STATE_NO_MORE_ICON, LOAD_STATE_ABNORMAL. */
    public int getLoadState() {
        return mLoadState;
    }

    private void setLoadState(int state) {
        mRequesting = false;
        mLoadState = state;
        if (isFooterShown()) {
            notifyItemChanged(mData.size());
        }
    }

    private boolean isFooterShown() {
        return mRequestDataListener != null && !mData.isEmpty();
    }

    private void requestMore() {
        if (mRequesting || mRequestDataListener == null) {
            return;
        }
        mRequesting = true;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRequestDataListener != null && mLoadState == LOAD_STATE_LOADING) {
                    mRequestDataListener.onLoadMore();
                } else {
                    mRequesting = false;
                }
            }
        });
    }

    // ------------------------------------------------------------------ adapter

    @Override
    public int getItemCount() {
        return mData.size() + (isFooterShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterShown() && position == mData.size()) {
            return VIEW_TYPE_LOAD_MORE;
        }
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOAD_MORE) {
            final FooterHolder footer = new FooterHolder(parent.getContext());
            footer.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mLoadState == LOAD_STATE_ABNORMAL) {
                        mLoadState = LOAD_STATE_LOADING;
                        footer.show(mLoadState);
                        requestMore();
                    }
                }
            });
            return footer;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(attachLayoutRes(), parent, false);
        final BaseViewHolder holder = new BaseViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION
                        && position < mData.size()) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (holder instanceof FooterHolder) {
            ((FooterHolder) holder).show(mLoadState);
            if (mLoadState == LOAD_STATE_LOADING) {
                requestMore();
            }
            return;
        }
        convert(holder, mData.get(position));
    }

    /**
     * The footer row, built in code: spinner, end mark and text.
     */
    private static class FooterHolder extends BaseViewHolder {
        final ProgressBar progress;
        final ImageView icon;
        final TextView text;

        FooterHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout root = (LinearLayout) itemView;
            int padding = dp(context, 12);
            root.setOrientation(LinearLayout.HORIZONTAL);
            root.setGravity(Gravity.CENTER);
            root.setPadding(padding, padding, padding, padding);
            root.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            progress = new ProgressBar(context);
            int size = dp(context, 20);
            root.addView(progress, new LinearLayout.LayoutParams(size, size));

            icon = new ImageView(context);
            GradientDrawable mark = new GradientDrawable();
            mark.setShape(GradientDrawable.OVAL);
            mark.setColor(Color.GRAY);
            int markSize = dp(context, 8);
            mark.setSize(markSize, markSize);
            icon.setImageDrawable(mark);
            root.addView(icon, new LinearLayout.LayoutParams(markSize, markSize));

            text = new TextView(context);
            text.setTextColor(Color.GRAY);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(context, 8);
            root.addView(text, lp);
        }

        void show(int state) {
            progress.setVisibility(state == LOAD_STATE_LOADING ? View.VISIBLE : View.GONE);
            icon.setVisibility(state == LOAD_STATE_NO_MORE_ICON ? View.VISIBLE : View.GONE);
            switch (state) {
                case LOAD_STATE_NO_MORE:
                    text.setText(TEXT_NO_MORE);
                    break;
                case LOAD_STATE_NO_MORE_ICON:
                    text.setText(TEXT_NO_MORE_ICON);
                    break;
                case LOAD_STATE_ABNORMAL:
                    text.setText(TEXT_ABNORMAL);
                    break;
                default:
                    text.setText(TEXT_LOADING);
                    break;
            }
        }
    }

    private static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
