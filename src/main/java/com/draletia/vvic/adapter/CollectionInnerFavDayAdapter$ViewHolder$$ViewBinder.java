/*
 * Stores the two views that a CollectionInnerFavDayAdapter.ViewHolder uses. bind finds the
 * clickable background layout and the day-name text by id in source, casts each one to its field's
 * type and assigns it to target, and unbind sets both fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CollectionInnerFavDayAdapter$ViewHolder$$ViewBinder<T extends CollectionInnerFavDayAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_bg, "field 'mBgLayout'");
    target.mBgLayout = finder.castView(view, R.id.ll_bg, "field 'mBgLayout'");
    view = finder.findRequiredView(source, R.id.tv_fav_day_name, "field 'mFavDayNameTv'");
    target.mFavDayNameTv = finder.castView(view, R.id.tv_fav_day_name, "field 'mFavDayNameTv'");
  }

  @Override 
  public void unbind(T target) {
    target.mBgLayout = null;
    target.mFavDayNameTv = null;
  }
}
