/*
 * Connects StallSearchResultActivity to its layout: bind looks up four views by id and stores them
 * in the activity's fields, then attaches click listeners that send taps on the back button and
 * the search bar to the activity's back and search methods. Each lookup is required, so a layout
 * missing one of these ids fails inside bind instead of leaving a null field. unbind clears only
 * the four fields; the two click listeners stay on their views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class StallSearchResultActivity$$ViewBinder<T extends StallSearchResultActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_search_text, "field 'mSearchTv'");
        target.mSearchTv = finder.castView(view, R.id.tv_search_text, "field 'mSearchTv'");
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
        // The to-top view is kept as a plain View, so it is stored without a cast.
        target.mToTopView = view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        // DebouncingOnClickListener drops taps that arrive while an earlier tap is still pending,
        // so one burst of taps runs back once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.back(clickedView);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_search, "method 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clickedView) {
                target.search(clickedView);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mSearchTv = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mToTopView = null;
    }
}
