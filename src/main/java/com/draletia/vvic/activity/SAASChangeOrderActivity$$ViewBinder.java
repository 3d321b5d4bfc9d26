/*
 * Binds the change-order screen's views and click handlers onto its activity. bind looks up each
 * required view by id in source through the Finder, casts it and stores it in the matching
 * activity field. It then attaches debounced click listeners to the add-product row and the update
 * button, which call the activity's addProduct and updateOrder. unbind only clears the six view
 * fields and leaves those listeners attached to the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASChangeOrderActivity$$ViewBinder<T extends SAASChangeOrderActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup goes through findRequiredView, so an id missing from the layout fails here at
     * bind time instead of leaving a null field. The string passed with each id names the field or
     * method for that error message.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;

        // R.id.rv_pull_refresh:
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field " +
                "'mPullToRefreshRecyclerView'");
        //noinspection unchecked
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view,
                R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");

        // R.id.vvic_state_view:
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        //noinspection unchecked
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view,
                "field 'mVVICStateView'");

        // R.id.tv_bill_order_count:
        view = finder.findRequiredView(source, R.id.tv_bill_order_count, "field " +
                "'mBillOrderCountTv'");
        //noinspection unchecked
        target.mBillOrderCountTv = (TextView) finder.castView(view, R.id.tv_bill_order_count,
                "field 'mBillOrderCountTv'");

        // R.id.tv_bill_order_total_text:
        view = finder.findRequiredView(source, R.id.tv_bill_order_total_text, "field " +
                "'mBillOrderTotalTextTv'");
        //noinspection unchecked
        target.mBillOrderTotalTextTv = (TextView) finder.castView(view, R.id
                .tv_bill_order_total_text, "field 'mBillOrderTotalTextTv'");

        // R.id.tv_bill_order_total:
        view = finder.findRequiredView(source, R.id.tv_bill_order_total, "field " +
                "'mBillOrderTotalTv'");
        //noinspection unchecked
        target.mBillOrderTotalTv = (TextView) finder.castView(view, R.id.tv_bill_order_total,
                "field 'mBillOrderTotalTv'");

        // R.id.title_bar:
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        //noinspection unchecked
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");

        // R.id.ll_add_product:
        view = finder.findRequiredView(source, R.id.ll_add_product, "method 'addProduct'");
        // DebouncingOnClickListener ignores further clicks until the first one has been handled,
        // so a quick double tap opens the add-product flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.addProduct();
            }
        });

        // R.id.tv_update:
        view = finder.findRequiredView(source, R.id.tv_update, "method 'updateOrder'");
        // The update button uses the same debouncer, which keeps a double tap from calling
        // updateOrder twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.updateOrder();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are reset. The click listeners set in bind still reference target,
        // so the activity stays reachable from those views for as long as they live.
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mBillOrderCountTv = null;
        target.mBillOrderTotalTextTv = null;
        target.mBillOrderTotalTv = null;
        target.mTitleBar = null;
    }
}
