/*
 * Connects the stall search screen's layout to its activity: twelve views are looked up by
 * resource id and stored in the activity's fields, and seven clickable views get a listener that
 * forwards to the activity's single OnClick method. bind must run before the activity touches any
 * of those fields. unbind later clears the same twelve fields so the activity no longer holds the
 * views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class AfterSalesManagementStallSearchActivity$$ViewBinder<T extends AfterSalesManagementStallSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The looked-up view is kept in a local because it is needed twice: once for the field
        // cast and once to attach the click listener. The description string names the field and
        // method for the error ButterKnife raises when the id is not in the layout.
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'OnClick'");
        target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
        // ButterKnife's DebouncingOnClickListener filters rapid repeat taps, so a quick double tap
        // does not call OnClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Views without a click handler are looked up and cast in one expression; castView checks
        // that the found view matches the field's type.
        target.mSearchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'"), R.id.et_search, "field 'mSearchEt'");
        // The field is declared as a plain View, so the result is stored without going through
        // castView.
        target.mFocusView = (View) finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
        target.mPullRefreshLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_pull_refresh, "field 'mPullRefreshLayout'"), R.id.fl_pull_refresh, "field 'mPullRefreshLayout'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mSelectCountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_select_count, "field 'mSelectCountTv'"), R.id.tv_select_count, "field 'mSelectCountTv'");
        target.mBatchHandleLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_batch_handle, "field 'mBatchHandleLayout'"), R.id.ll_batch_handle, "field 'mBatchHandleLayout'");
        view = (View) finder.findRequiredView(source, R.id.tv_batch_examine_order, "field 'mBatchExamineTv' and method 'OnClick'");
        target.mBatchExamineTv = (TextView) finder.castView(view, R.id.tv_batch_examine_order, "field 'mBatchExamineTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The icon and the label for "select all" are bound separately but share one handler, so a
        // tap on either does the same thing.
        view = (View) finder.findRequiredView(source, R.id.iv_all_select, "field 'mAllSelectIv' and method 'OnClick'");
        target.mAllSelectIv = (ImageView) finder.castView(view, R.id.iv_all_select, "field 'mAllSelectIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_all_select, "field 'mAllSelectTv' and method 'OnClick'");
        target.mAllSelectTv = (TextView) finder.castView(view, R.id.tv_all_select, "field 'mAllSelectTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_examine_order, "field 'mExamineOrderTv' and method 'OnClick'");
        target.mExamineOrderTv = (TextView) finder.castView(view, R.id.tv_examine_order, "field 'mExamineOrderTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The back and cancel views have no field in the activity; only their click listener is
        // attached.
        view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "method 'OnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mClearIv = null;
        target.mSearchEt = null;
        target.mFocusView = null;
        target.mPullRefreshLayout = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mSelectCountTv = null;
        target.mBatchHandleLayout = null;
        target.mBatchExamineTv = null;
        target.mAllSelectIv = null;
        target.mAllSelectTv = null;
        target.mExamineOrderTv = null;
    }
}
