/*
 * Wires the three views that SAASReturnColorSizeFragment declares to their layout ids for
 * ButterKnife. bind looks each one up as a required view and casts it to its field type, and
 * unbind sets the same fields back to null.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.draletia.vvic.R;

public class SAASReturnColorSizeFragment$$ViewBinder<T extends SAASReturnColorSizeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when an id is absent from the
        // layout, so all three ids must exist in the view passed as source.
        target.mPullToRefreshGridView = (PullToRefreshGridView) finder.castView((View) finder.findRequiredView(source, R.id.rv_art_no, "field 'mPullToRefreshGridView'"), R.id.rv_art_no, "field 'mPullToRefreshGridView'");
        target.mSearchEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'"), R.id.et_search, "field 'mSearchEt'");
        target.mClearIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'"), R.id.iv_clear, "field 'mClearIv'");
    }

    @Override
    public void unbind(T target) {
        target.mPullToRefreshGridView = null;
        target.mSearchEt = null;
        target.mClearIv = null;
    }
}
