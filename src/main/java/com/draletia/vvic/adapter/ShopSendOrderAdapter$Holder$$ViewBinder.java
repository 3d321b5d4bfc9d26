/*
 * Looks up each view of a shop-send order row by its resource id and stores it in the matching
 * field of the holder, then clears those same fields on unbind. Each lookup goes through
 * findRequiredView, so an id missing from the row layout fails at bind time, and the quoted field
 * name is only the description used in that failure. castView converts the found view to the
 * field's declared type. view_space is kept as a plain View, so it skips the cast.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.activity.shopsend.ShopSendOrderGoodsView;

public class ShopSendOrderAdapter$Holder$$ViewBinder<T extends ShopSendOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cardView, "field 'mItemView'");
    target.mItemView = finder.castView(view, R.id.cardView, "field 'mItemView'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mOrderNumberTv'");
    target.mOrderNumberTv = finder.castView(view, R.id.tv_order_number, "field 'mOrderNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mOrderStateTv'");
    target.mOrderStateTv = finder.castView(view, R.id.tv_state, "field 'mOrderStateTv'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
    target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'");
    target.mTotalTv = finder.castView(view, R.id.tv_total, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv'");
    target.mCancelTv = finder.castView(view, R.id.tv_cancel, "field 'mCancelTv'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'mSendTv'");
    target.mSendTv = finder.castView(view, R.id.tv_send, "field 'mSendTv'");
    view = finder.findRequiredView(source, R.id.tv_send_offline, "field 'mSendOfflineTv'");
    target.mSendOfflineTv = finder.castView(view, R.id.tv_send_offline, "field 'mSendOfflineTv'");
    view = finder.findRequiredView(source, R.id.view_space, "field 'view_space'");
    // view_space is declared as View, so the found view is stored as it is.
    target.view_space = view;
    view = finder.findRequiredView(source, R.id.goodsView, "field 'goodsView'");
    target.goodsView = finder.castView(view, R.id.goodsView, "field 'goodsView'");
  }

  @Override
  public void unbind(T target) {
    // Each of the ten fields set in bind is set back to null here, so the holder stops referencing
    // the row's views.
    target.mItemView = null;
    target.mOrderNumberTv = null;
    target.mOrderStateTv = null;
    target.mCountTv = null;
    target.mTotalTv = null;
    target.mCancelTv = null;
    target.mSendTv = null;
    target.mSendOfflineTv = null;
    target.view_space = null;
    target.goodsView = null;
  }
}
