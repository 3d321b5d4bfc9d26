/*
 * Connects the view fields of UploadHistorySearchActivity to views looked up by id in a source
 * object, and routes clicks on the cancel view to target.cancel(). bind must run before the
 * activity touches those fields, and unbind sets them back to null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class UploadHistorySearchActivity$$ViewBinder<T extends com.draletia.vvic.activity.UploadHistorySearchActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails with the quoted description when an id is missing, so every listed id
     * must exist in the bound layout; castView then checks that the found view has the field's
     * declared type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mClearIv = (ImageView) finder.castView(
                (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'")
                , R.id.iv_clear, "field 'mClearIv'");
        target.mSearchEt = (EditText) finder.castView(
                (View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'")
                , R.id.et_search, "field 'mSearchEt'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(
                (View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'")
                , R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView(
                (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'")
                , R.id.vvic_state_view, "field 'mVVICStateView'");
        // No castView here, because mFocusView is declared as a plain View.
        target.mFocusView = (View) finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
        ((View)finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'")).setOnClickListener(new DebouncingOnClickListener() {
            // DebouncingOnClickListener drops rapid repeat clicks, so quick taps on tv_cancel call
            // cancel() only once.
            @Override
            public void doClick(View view) {
                target.cancel();
            }
        });
    }

    /**
     * Only the five view fields are cleared; the click listener set on tv_cancel in bind stays
     * attached to that view.
     */
    @Override
    public void unbind(T target) {
        target.mClearIv = null;
        target.mSearchEt = null;
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mFocusView = null;
    }
}
