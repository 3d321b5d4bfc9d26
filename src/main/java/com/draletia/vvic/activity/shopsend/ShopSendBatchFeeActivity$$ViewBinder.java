/*
 * Binds seven views of the fee activity's layout into its annotated fields and clears them again.
 * bind looks each view up by resource id in the source, casts it to the field's type and assigns
 * it. unbind nulls the same seven fields.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopSendBatchFeeActivity$$ViewBinder<T extends ShopSendBatchFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source instead of returning null. The
    // quoted label names the field in that failure message and in a failed cast.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_fee_title, "field 'mFeeTitleTv'");
    target.mFeeTitleTv = (TextView) finder.castView(view, R.id.tv_fee_title, "field 'mFeeTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_change_fee, "field 'mLayoutChangeFee'");
    target.mLayoutChangeFee = (LinearLayout) finder.castView(view, R.id.ll_change_fee, "field 'mLayoutChangeFee'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv'");
    target.mSubmitTv = (TextView) finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    view = finder.findRequiredView(source, R.id.ll_fee_detail, "field 'mLayoutFeeDetail'");
    target.mLayoutFeeDetail = (LinearLayout) finder.castView(view, R.id.ll_fee_detail, "field 'mLayoutFeeDetail'");
    view = finder.findRequiredView(source, R.id.tv_fee_type, "field 'mFeeTypeTv'");
    target.mFeeTypeTv = (TextView) finder.castView(view, R.id.tv_fee_type, "field 'mFeeTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_fee_desc, "field 'mFeeDescTv'");
    target.mFeeDescTv = (TextView) finder.castView(view, R.id.tv_fee_desc, "field 'mFeeDescTv'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field that bind filled drops the activity's references to its views once
    // unbinding is requested.
    target.mTitleBar = null;
    target.mFeeTitleTv = null;
    target.mLayoutChangeFee = null;
    target.mSubmitTv = null;
    target.mLayoutFeeDetail = null;
    target.mFeeTypeTv = null;
    target.mFeeDescTv = null;
  }
}
