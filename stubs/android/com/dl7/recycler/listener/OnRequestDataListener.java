/*
 * Stands in for the RecyclerViewHelper library's com.dl7.recycler API (no registry serves it),
 * written from the app's callers: com.dl7.recycler.listener.OnRequestDataListener.
 */
package com.dl7.recycler.listener;

/**
 * Asked by BaseQuickAdapter for the next page, when its load-more footer comes into view (or
 * its "load failed" footer is tapped). Answer with loadComplete() + addItems(), noMoreData(),
 * noMoreDataIcon() or loadAbnormal().
 */
public interface OnRequestDataListener {
    void onLoadMore();
}
