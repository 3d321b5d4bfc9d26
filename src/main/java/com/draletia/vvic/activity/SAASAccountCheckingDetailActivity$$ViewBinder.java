/*
 * Attaches the layout's views to SAASAccountCheckingDetailActivity for ButterKnife's annotation
 * binding. bind looks up eight views by id and stores them in the activity's fields. It then puts
 * debounced click listeners on three more views, and those listeners forward to the activity's
 * handlers. unbind clears only the eight stored fields, so it must follow bind on the same target,
 * and it leaves the click listeners on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * T is bounded by the activity, so this code can write the activity's package-private fields and
 * call its handler methods directly.
 */
public class SAASAccountCheckingDetailActivity$$ViewBinder<T extends SAASAccountCheckingDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup. Each pair of lines finds a view and then casts it to the type
        // of the matching field.
        View view;
        // findRequiredView fails when source has no view with this id, and the quoted text names
        // the field in that error. castView reports a type mismatch the same way.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
        target.mDateTv = finder.castView(view, R.id.tv_date, "field 'mDateTv'");
        view = finder.findRequiredView(source, R.id.tv_order, "field 'mOrderTv'");
        target.mOrderTv = finder.castView(view, R.id.tv_order, "field 'mOrderTv'");
        view = finder.findRequiredView(source, R.id.iv_order, "field 'mOrderIv'");
        target.mOrderIv = finder.castView(view, R.id.iv_order, "field 'mOrderIv'");
        view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = finder.findRequiredView(source, R.id.vvic_state_view_empty, "field 'mVVICEmptyView'");
        target.mVVICEmptyView = finder.castView(view, R.id.vvic_state_view_empty, "field 'mVVICEmptyView'");
        view = finder.findRequiredView(source, R.id.tv_total_debt, "field 'mTotalDebtTv'");
        target.mTotalDebtTv = finder.castView(view, R.id.tv_total_debt, "field 'mTotalDebtTv'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        // The three click targets are looked up only to attach listeners and are not stored in
        // fields.
        view = finder.findRequiredView(source, R.id.ll_order, "method 'orderFilter'");
        // DebouncingOnClickListener routes taps through doClick, so rapid repeated taps on these
        // views are collapsed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.orderFilter(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_date, "method 'selectDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectDate(v);
            }
        });
        // Unlike the other two handlers, receivable takes no view argument, so the clicked view is
        // dropped.
        view = finder.findRequiredView(source, R.id.tv_receivable, "method 'receivable'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.receivable();
            }
        });
    }

    /**
     * Only the stored fields are nulled. The click listeners set in bind stay on their views and
     * still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.mDateTv = null;
        target.mOrderTv = null;
        target.mOrderIv = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mVVICEmptyView = null;
        target.mTotalDebtTv = null;
        target.mTitleBar = null;
    }
}
