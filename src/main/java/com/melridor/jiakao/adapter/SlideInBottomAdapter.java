/*
 * Decorates another RecyclerView adapter, delegating creation, counts, ids, view types and
 * recycling to it. onBindViewHolder adds a slide-up animation for positions higher than any bound
 * before. Observer and attach calls go to both this adapter and the wrapped one, so notifications
 * fired by the wrapped adapter reach the RecyclerView directly.
 */
package com.melridor.jiakao.adapter;

import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/**
 * Wraps a list adapter (a BaseQuickAdapter) for the RecyclerView: rows slide in from the bottom
 * the first time they are shown; everything else, including data changes made on the wrapped
 * adapter, goes to the wrapped adapter.
 */
public class SlideInBottomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int DURATION = 300;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * Highest position animated so far; -1 lets position 0 animate on its first bind. It is never
     * reset, so after the data is replaced only positions beyond the old maximum slide in.
     */
    private int mLastPosition = -1;

    @SuppressWarnings("unchecked")
    public SlideInBottomAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAdapter.onBindViewHolder(holder, position);
        View view = holder.itemView;
        if (position > mLastPosition) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY",
                    view.getMeasuredHeight() > 0 ? view.getMeasuredHeight() : 100, 0);
            animator.setDuration(DURATION);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            mLastPosition = position;
        } else {
            // Clears any offset left on a reused view so that rows already shown sit in place.
            view.setTranslationY(0);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Reset before handing the view back, so a view recycled mid-animation is not reused
        // displaced.
        holder.itemView.setTranslationY(0);
        mAdapter.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return mAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapter.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        return mAdapter.getItemId(position);
    }

    @Override
    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.registerAdapterDataObserver(observer);
        // Registering on the wrapped adapter lets its notify calls update the list, while super
        // keeps this adapter's own observer bookkeeping in step.
        mAdapter.registerAdapterDataObserver(observer);
    }

    @Override
    public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        super.unregisterAdapterDataObserver(observer);
        mAdapter.unregisterAdapterDataObserver(observer);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mAdapter.onDetachedFromRecyclerView(recyclerView);
    }
}
