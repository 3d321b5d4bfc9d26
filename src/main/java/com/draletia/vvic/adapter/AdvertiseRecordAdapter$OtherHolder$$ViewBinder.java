/*
 * Looks up the four views of an OtherHolder row by resource id, fails if any is missing, casts
 * each to its field's type and assigns it. unbind then clears the same four fields so the holder
 * no longer references the row's views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import com.draletia.vvic.R;

public class AdvertiseRecordAdapter$OtherHolder$$ViewBinder<T extends AdvertiseRecordAdapter.OtherHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_gift, "field 'mGiftTv'");
    target.mGiftTv = finder.castView(view, R.id.tv_gift, "field 'mGiftTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.tv_date, "field 'mDateTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind set, so a field added to bind needs a matching line here.
    target.mNameTv = null;
    target.mGiftTv = null;
    target.mPriceTv = null;
    target.mDateTv = null;
  }
}
