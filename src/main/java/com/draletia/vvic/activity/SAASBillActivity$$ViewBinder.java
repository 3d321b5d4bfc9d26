/*
 * Connects a SAASBillActivity to its layout. bind finds five views by id in the given source,
 * casts them to the field types and stores them on the target, then routes taps on two other views
 * to addReturnProduct and bill. unbind clears only the view fields, so the click listeners stay on
 * the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASBillActivity$$ViewBinder<T extends SAASBillActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails the bind when the id is missing, so each field is non-null once
        // bind returns; the quoted text names the field in that failure.
        target.mPullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mBillOrderCountTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_bill_order_count, "field 'mBillOrderCountTv'"), R.id.tv_bill_order_count, "field 'mBillOrderCountTv'");
        target.mBillOrderTotalTextTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_bill_order_total_text, "field 'mBillOrderTotalTextTv'"), R.id.tv_bill_order_total_text, "field 'mBillOrderTotalTextTv'");
        target.mBillOrderTotalTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_bill_order_total, "field 'mBillOrderTotalTv'"), R.id.tv_bill_order_total, "field 'mBillOrderTotalTv'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        ((View) finder.findRequiredView(source, R.id.tv_bill_order_add, "method 'addReturnProduct'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {

                // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens
                // the return screen once.
                target.addReturnProduct();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_bill_order, "method 'bill'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {

                // The same debounce stops a double tap from calling bill twice in quick
                // succession.
                target.bill();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views held by the activity after teardown.
        target.mPullToRefreshRecyclerView = null;
        target.mBillOrderCountTv = null;
        target.mBillOrderTotalTextTv = null;
        target.mBillOrderTotalTv = null;
        target.mTitleBar = null;
    }
}
