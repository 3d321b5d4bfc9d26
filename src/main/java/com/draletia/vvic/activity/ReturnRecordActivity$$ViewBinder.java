/*
 * Looks up each view of ReturnRecordActivity by resource id and stores it in the matching field.
 * It also attaches a debounced click handler to the quota link that forwards to onClickAction.
 * unbind clears the same fields again. Every lookup uses findRequiredView, which throws when the
 * id is absent, and the quoted text names the field or method involved.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * The type bound to ReturnRecordActivity lets bind assign the activity's package-private fields
 * directly, since both classes share a package.
 */
public class ReturnRecordActivity$$ViewBinder<T extends ReturnRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; castView checks the found view against the field's
        // declared type before the assignment.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'");
        target.mFilterTv = (TextView) finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
        view = (View) finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'");
        target.mFilterIv = (ImageView) finder.castView(view, R.id.iv_filter, "field 'mFilterIv'");
        view = (View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = (View) finder.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout'");
        target.mFilterLayout = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'mFilterLayout'");
        view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = (View) finder.findRequiredView(source, R.id.tv_cur_month_remain_quota, "field 'mCurMonthRemainQuotaTv'");
        target.mCurMonthRemainQuotaTv = (TextView) finder.castView(view, R.id.tv_cur_month_remain_quota, "field 'mCurMonthRemainQuotaTv'");
        view = (View) finder.findRequiredView(source, R.id.tv_cur_month_used_quota, "field 'mCurMonthUsedQuotaTv'");
        target.mCurMonthUsedQuotaTv = (TextView) finder.castView(view, R.id.tv_cur_month_used_quota, "field 'mCurMonthUsedQuotaTv'");
        // clBottomView and tvSelectAll are declared as plain View, so they are stored without a
        // cast.
        view = (View) finder.findRequiredView(source, R.id.cl_bottom, "field 'clBottomView'");
        target.clBottomView = view;
        view = (View) finder.findRequiredView(source, R.id.tv_select_all, "field 'tvSelectAll'");
        target.tvSelectAll = view;
        view = (View) finder.findRequiredView(source, R.id.tv_batch_payment, "field 'tvBatchPayment'");
        target.tvBatchPayment = (TextView) finder.castView(view, R.id.tv_batch_payment, "field 'tvBatchPayment'");
        // The quota link has no field: its view is looked up only to receive the listener.
        view = (View) finder.findRequiredView(source, R.id.tv_vvic_return_goods_quota, "method 'onClickAction'");
        // DebouncingOnClickListener ignores further clicks for a short moment after one is
        // handled, so a quick double tap calls onClickAction once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickAction(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulls the same eleven fields that bind set; the click listener stays on the view itself.
        target.mFilterTv = null;
        target.mFilterIv = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mFilterLayout = null;
        target.mTitleBar = null;
        target.mCurMonthRemainQuotaTv = null;
        target.mCurMonthUsedQuotaTv = null;
        target.clBottomView = null;
        target.tvSelectAll = null;
        target.tvBatchPayment = null;
    }
}
