/*
 * Connects an order header row holder to its layout: bind finds five views by id and stores them
 * in the holder's fields, and unbind nulls all five so a dropped holder stops pointing at them.
 * The holder constructor runs bind before it attaches its four click listeners, so these fields
 * must be filled by then.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendGoodsPrepareAdapter$OrderNoHolderContent$$ViewBinder<T extends ShopSendGoodsPrepareAdapter.OrderNoHolderContent> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_order_check, "field 'mOrderCheckIv'");
    target.mOrderCheckIv = finder.castView(view, R.id.iv_order_check, "field 'mOrderCheckIv'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.tv_order_no, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.tv_delivery_delay, "field 'mDeliveryDelayTv'");
    target.mDeliveryDelayTv = finder.castView(view, R.id.tv_delivery_delay, "field 'mDeliveryDelayTv'");
    view = finder.findRequiredView(source, R.id.view_jump_detail, "field 'mJumpDetailView'");
    // The jump-detail target is held as a plain View field, so it is stored without a cast.
    target.mJumpDetailView = view;
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mRightArrowIv'");
    target.mRightArrowIv = finder.castView(view, R.id.iv_right_arrow, "field 'mRightArrowIv'");
  }

  @Override
  public void unbind(T target) {
    target.mOrderCheckIv = null;
    target.mOrderNoTv = null;
    target.mDeliveryDelayTv = null;
    target.mJumpDetailView = null;
    target.mRightArrowIv = null;
  }
}
