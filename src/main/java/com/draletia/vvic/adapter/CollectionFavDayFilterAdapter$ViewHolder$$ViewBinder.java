/*
 * Stores the two views that a CollectionFavDayFilterAdapter.ViewHolder uses. bind finds the title
 * text and the inner grid list by id in source, casts each one to its field's type and assigns it
 * to target, and unbind sets both fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public class CollectionFavDayFilterAdapter$ViewHolder$$ViewBinder<T extends CollectionFavDayFilterAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.rv_fav_day_inner, "field 'mInnerRv'");
    target.mInnerRv = finder.castView(view, R.id.rv_fav_day_inner, "field 'mInnerRv'");
  }

  @Override 
  public void unbind(T target) {
    target.mTitleTv = null;
    target.mInnerRv = null;
  }
}
