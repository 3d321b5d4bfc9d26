/*
 * Fills the ten view fields of a SendRecordActivity from its inflated layout, then clears them
 * again. bind looks up each layout ID through the ButterKnife Finder, casts the view when the
 * field is typed, and stores it on the target. unbind sets the same fields to null so the activity
 * stops holding its views. Because the binder writes the fields directly from the same package,
 * the activity has to declare them non-private.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SendRecordActivity$$ViewBinder<T extends com.draletia.vvic.activity.SendRecordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails with the quoted field description when the ID is missing from source.
     * castView reuses that description when the view has the wrong type, so a layout that no
     * longer matches the activity fails here, during binding.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'");
        target.mFilterTv = (TextView) finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
        view = finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'");
        target.mFilterIv = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mFilterIv'");
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = finder.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout'");
        target.mFilterLayout = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'mFilterLayout'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        // clBottomView and tvSelectAll are declared as plain View, so they are stored without a
        // cast.
        view = finder.findRequiredView(source, R.id.cl_bottom, "field 'clBottomView'");
        target.clBottomView = view;
        view = finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll'");
        target.tvSelectAll = view;
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = (TextView) finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_batch_payment, "field 'tvBatchPayment'");
        target.tvBatchPayment = (TextView) finder.castView(view, R.id.tv_batch_payment, "field 'tvBatchPayment'");
    }

    /**
     * Nulls exactly the fields that bind assigned, so a field added to bind needs a matching line
     * here.
     */
    @Override
    public void unbind(T target) {
        target.mFilterTv = null;
        target.mFilterIv = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mFilterLayout = null;
        target.mTitleBar = null;
        target.clBottomView = null;
        target.tvSelectAll = null;
        target.tvTotalAmount = null;
        target.tvBatchPayment = null;
    }
}
