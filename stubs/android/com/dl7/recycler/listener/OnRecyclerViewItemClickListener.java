/*
 * Stands in for the RecyclerViewHelper library's com.dl7.recycler API (no registry serves it),
 * written from the app's callers: com.dl7.recycler.listener.OnRecyclerViewItemClickListener.
 */
package com.dl7.recycler.listener;

import android.view.View;

/**
 * A tap on a data row of BaseQuickAdapter (position = index in getData()).
 */
public interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
}
