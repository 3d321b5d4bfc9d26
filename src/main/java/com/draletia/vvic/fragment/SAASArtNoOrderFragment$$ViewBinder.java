/*
 * Binds the fragment's grid, search box and clear icon to its fields: bind looks each required
 * view up by id in source and casts it to the field's type, and unbind sets the same three fields
 * back to null.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.draletia.vvic.R;

public class SAASArtNoOrderFragment$$ViewBinder<T extends SAASArtNoOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is passed only as a description for the lookup and cast, so it should
    // match the target field it fills.
    view = (View) finder.findRequiredView(source, R.id.rv_art_no, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = (PullToRefreshGridView) finder.castView(view, R.id.rv_art_no, "field 'mPullToRefreshGridView'");
    view = (View) finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = (EditText) finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    view = (View) finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv'");
    target.mClearIv = (ImageView) finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
  }

  @Override public void unbind(T target) {
    target.mPullToRefreshGridView = null;
    target.mSearchEt = null;
    target.mClearIv = null;
  }
}
