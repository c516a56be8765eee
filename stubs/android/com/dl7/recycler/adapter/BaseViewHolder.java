/*
 * Stands in for the RecyclerViewHelper library's com.dl7.recycler API (no registry serves it),
 * written from the app's callers: com.dl7.recycler.adapter.BaseViewHolder.
 */
package com.dl7.recycler.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of BaseQuickAdapter: sets the row's text views by id. The setters return the
 * holder, so calls chain: holder.setText(R.id.a, x).setTextColor(R.id.a, color).
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
        return this;
    }
}
