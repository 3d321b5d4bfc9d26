/*
 * Callbacks a pull-to-refresh view invokes with itself for refresh and load-more.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.view.View;

public interface OnRefreshListener<V extends View> {

    void onRefresh(PullToRefreshBase<V> refreshView);

    void onLoadMore(PullToRefreshBase<V> refreshView);
}
