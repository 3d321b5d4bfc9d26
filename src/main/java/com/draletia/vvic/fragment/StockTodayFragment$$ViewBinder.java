/*
 * Binds the fragment's view fields from the inflated layout and wires the clear icon's click to
 * the fragment, then clears those fields on unbind. Bind and unbind cover the same five fields, so
 * a field added to one must also be added to the other.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class StockTodayFragment$$ViewBinder<T extends StockTodayFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup is followed by a cast to the field's type, and the description
        // string names the field so a failed lookup or cast reports which binding broke.
        view = (View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field \'mPullToRefreshRecyclerView\'");
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView(view, R.id.rv_pull_refresh, "field \'mPullToRefreshRecyclerView\'");

        view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field \'mVVICStateView\'");
        target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field \'mVVICStateView\'");

        view = (View) finder.findRequiredView(source, R.id.et_search, "field \'mSearchEt\'");
        target.mSearchEt = (EditText) finder.castView(view, R.id.et_search, "field \'mSearchEt\'");

        // This lookup text names both the field and the handler because this one view feeds both
        // mClearIv and the click callback.
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field \'mClearIv\' and method \'onViewClick\'");
        target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field \'mClearIv\'");
        // The debouncing listener suppresses rapid repeat taps before forwarding the click to
        // onViewClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClick(clickedView);
            }
        });

        // No cast is needed here because the field is a plain View.
        view = (View) finder.findRequiredView(source, R.id.view_focus, "field \'mFocusView\'");
        target.mFocusView = view;
    }

    @Override
    public void unbind(T target) {
        // Nulling each bound field drops the view references the fragment holds once its views go
        // away.
        target.mPullToRefreshRecyclerView = null;
        target.mVVICStateView = null;
        target.mSearchEt = null;
        target.mClearIv = null;
        target.mFocusView = null;
    }
}
