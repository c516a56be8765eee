/*
 * Stands in for the RecyclerViewHelper library's com.dl7.recycler API (no registry serves it),
 * written from the app's callers: com.dl7.recycler.helper.RecyclerViewHelper.
 */
package com.dl7.recycler.helper;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView set-up.
 */
public class RecyclerViewHelper {

    /**
     * A vertical list: LinearLayoutManager, default item animator, then the adapter.
     */
    public static void initRecyclerViewV(Context context, RecyclerView view, RecyclerView.Adapter adapter) {
        view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(adapter);
    }
}
