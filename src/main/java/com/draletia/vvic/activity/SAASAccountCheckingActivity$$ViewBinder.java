/*
 * Wires the six views of a SAASAccountCheckingActivity layout into its fields and clears them
 * again. bind looks up each id in the given source through the ButterKnife finder and casts the
 * view to the field's type. unbind sets the same fields back to null, so the fields can only be
 * used between a bind call and the matching unbind.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SAASAccountCheckingActivity$$ViewBinder<T extends SAASAccountCheckingActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails rather than returning null when the id is missing, and the quoted
        // field name is the text it reports. castView then checks that the view has the field's
        // type.
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mSearchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'"), R.id.et_search, "field 'mSearchEt'");
        target.mClearIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'"), R.id.iv_clear, "field 'mClearIv'");
        // The field is a plain View, so only the lookup is needed and there is no castView step.
        target.mFocusView = (View) finder.findRequiredView(source, R.id.view_focus, "field 'mFocusView'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every field stops the activity from holding on to views after unbinding.
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mSearchEt = null;
        target.mClearIv = null;
        target.mFocusView = null;
        target.mTitleBar = null;
    }
}
