/*
 * Copies the fragment's three bound views out of an inflated layout into its fields, and clears
 * them again. bind looks up each required id, casts the view to the field's type and assigns it.
 * unbind nulls the same three fields so the fragment no longer holds those views.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.draletia.vvic.R;

public class SAASReturnArtNoFragment$$ViewBinder<T extends SAASReturnArtNoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted field name is used in that
        // error message and in castView's.
        view = (View) finder.findRequiredView(source, R.id.rv_art_no, "field 'mPullToRefreshGridView'");
        target.mPullToRefreshGridView = (PullToRefreshGridView) finder.castView(view, R.id.rv_art_no, "field 'mPullToRefreshGridView'");
        view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
        target.mSearchEt = (EditText) finder.castView(view, R.id.et_search, "field 'mSearchEt'");
        view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
        target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    }

    @Override
    public void unbind(T target) {

        target.mPullToRefreshGridView = null;
        target.mSearchEt = null;
        target.mClearIv = null;
    }
}
