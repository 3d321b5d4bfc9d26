/*
 * Contract for a wrapper around a refreshable child view: refresh, expose the child, toggle pull,
 * listen.
 */
package com.lorlavik.lib.ui.pull2refresh;

import android.view.View;

public interface PullToRefreshable<T extends View> {

    void refresh();

    T getRefreshableView();

    boolean isRefreshable();

    void setPullRefreshEnabled(boolean pullRefreshEnabled);

    void setOnRefreshListener(OnRefreshListener<T> listener);
}
