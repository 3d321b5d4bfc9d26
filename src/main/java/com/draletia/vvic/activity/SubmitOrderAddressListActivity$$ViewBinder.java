/*
 * Binds the address-list screen's views to fields of the target activity and wires two clicks to
 * its add and search methods. bind looks up each required view by id and casts it to the field's
 * type, and unbind clears only the five view fields, leaving the click listeners attached to the
 * views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SubmitOrderAddressListActivity$$ViewBinder<T extends SubmitOrderAddressListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mPullToRefreshRecyclerView = (PullToRefreshRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        // The add view is looked up once and serves both the mAddTv field and the click listener,
        // whose doClick calls target.add().
        View view = (View) finder.findRequiredView(source, R.id.tv_add, "field 'mAddTv' and method 'add'");
        target.mAddTv = (TextView) finder.castView(view, R.id.tv_add, "field 'mAddTv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add();
            }
        });
        target.mSearchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'"), R.id.et_search, "field 'mSearchEt'");
        ((View) finder.findRequiredView(source, R.id.tv_search, "method 'search'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
    }

    @Override
    public void unbind(T t) {
        t.mPullToRefreshRecyclerView = null;
        t.mVVICStateView = null;
        t.mTitleBar = null;
        t.mAddTv = null;
        t.mSearchEt = null;
    }
}
