/*
 * Binds six views of a ShopSendChangeFeeAdapter row to the fields of its Holder, and clears them
 * on unbind. Each field is found as a required view in source and cast to TextView. A layout
 * missing one of the ids, or holding another view type there, therefore fails when the holder is
 * built, with a message naming the field. Holder reaches this through ButterKnife.bind in its
 * constructor, before it sets the click listener on mChangeFeeTv.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendChangeFeeAdapter$Holder$$ViewBinder<T extends ShopSendChangeFeeAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_order_arto, "field 'mOrderArtoTv'");
    target.mOrderArtoTv = (TextView) finder.castView(view, R.id.tv_order_arto, "field 'mOrderArtoTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = (TextView) finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_re_price, "field 'mRePriceTv'");
    target.mRePriceTv = (TextView) finder.castView(view, R.id.tv_re_price, "field 'mRePriceTv'");
    view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mOldPriceTv'");
    target.mOldPriceTv = (TextView) finder.castView(view, R.id.tv_old_price, "field 'mOldPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_change_fee, "field 'mChangeFeeTv'");
    target.mChangeFeeTv = (TextView) finder.castView(view, R.id.tv_change_fee, "field 'mChangeFeeTv'");
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
    target.mColorSizeTv = (TextView) finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
  }

  /**
   * Nulls the same six fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.mOrderArtoTv = null;
    target.mPriceTv = null;
    target.mRePriceTv = null;
    target.mOldPriceTv = null;
    target.mChangeFeeTv = null;
    target.mColorSizeTv = null;
  }
}
