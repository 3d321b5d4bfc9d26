/*
 * Connects the return-order screen's layout to a SAASReturnOrderActivity. bind looks up five
 * required views by resource ID, stores them in the activity's fields, and sets a click listener
 * on the submit view that calls the activity's bill method. unbind clears those five fields again.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASReturnOrderActivity$$ViewBinder<T extends SAASReturnOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup passes a field description, so an error about a missing view names the
        // activity field it was meant for; castView then converts the view to that field's type.
        target.mPullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mReturnOrderCountTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_order_count, "field 'mReturnOrderCountTv'"), R.id.tv_return_order_count, "field 'mReturnOrderCountTv'");
        target.mReturnOrderTotalTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_order_total, "field 'mReturnOrderTotalTv'"), R.id.tv_return_order_total, "field 'mReturnOrderTotalTv'");
        target.mReturnOrderSrcTotalTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_order_src_total, "field 'mReturnOrderSrcTotalTv'"), R.id.tv_return_order_src_total, "field 'mReturnOrderSrcTotalTv'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_return_order, "method 'bill'");
        // The debouncing listener drops rapid repeat taps, so one burst of clicks starts bill only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bill();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the stored fields are nulled here; the click listener set in bind stays on the
        // view.
        target.mPullToRefreshRecyclerView = null;
        target.mReturnOrderCountTv = null;
        target.mReturnOrderTotalTv = null;
        target.mReturnOrderSrcTotalTv = null;
        target.mTitleBar = null;
    }
}
