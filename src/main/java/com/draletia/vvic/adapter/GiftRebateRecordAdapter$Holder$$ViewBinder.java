/*
 * Fills the eleven view fields of a GiftRebateRecordAdapter row holder from its item view, and
 * clears them again on unbind; the holder's constructor calls ButterKnife.bind, which runs bind
 * with the item view as source.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class GiftRebateRecordAdapter$Holder$$ViewBinder<T extends GiftRebateRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is found with findRequiredView and then cast to the field's declared type. The quoted
   * field name goes into the error ButterKnife raises if the layout lacks that id or the view has
   * another type, so dropping or retyping one of these views in the layout fails here, when the
   * holder is created, rather than later in onBindViewHolder.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.ll_content, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.view_divider, "field 'mDividerView'");
    // mDividerView is declared as plain View, so the found view is assigned without castView.
    target.mDividerView = (View) view;
    view = finder.findRequiredView(source, R.id.tv_rebate_name, "field 'mRebateNameTv'");
    target.mRebateNameTv = finder.castView(view, R.id.tv_rebate_name, "field 'mRebateNameTv'");
    view = finder.findRequiredView(source, R.id.tv_rebate_data, "field 'mRebateDataTv'");
    target.mRebateDataTv = finder.castView(view, R.id.tv_rebate_data, "field 'mRebateDataTv'");
    view = finder.findRequiredView(source, R.id.tv_rebate_amount, "field 'mRebateAmountTv'");
    target.mRebateAmountTv = finder.castView(view, R.id.tv_rebate_amount, "field 'mRebateAmountTv'");
    view = finder.findRequiredView(source, R.id.ll_rebate_bg, "field 'mRebateBgLayout'");
    target.mRebateBgLayout = finder.castView(view, R.id.ll_rebate_bg, "field 'mRebateBgLayout'");
    view = finder.findRequiredView(source, R.id.iv_rebate_type, "field 'mRebateTypeIv'");
    target.mRebateTypeIv = finder.castView(view, R.id.iv_rebate_type, "field 'mRebateTypeIv'");
    view = finder.findRequiredView(source, R.id.tv_add_amount, "field 'mAddAmountTv'");
    target.mAddAmountTv = finder.castView(view, R.id.tv_add_amount, "field 'mAddAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_rebate_usage, "field 'mRebateUsageTv'");
    target.mRebateUsageTv = finder.castView(view, R.id.tv_rebate_usage, "field 'mRebateUsageTv'");
    view = finder.findRequiredView(source, R.id.tv_expire_date, "field 'mExpireDateTv'");
    target.mExpireDateTv = finder.castView(view, R.id.tv_expire_date, "field 'mExpireDateTv'");
    view = finder.findRequiredView(source, R.id.tv_rebate_reason, "field 'mRebateReasonTv'");
    target.mRebateReasonTv = finder.castView(view, R.id.tv_rebate_reason, "field 'mRebateReasonTv'");
  }

  /**
   * Sets every bound field back to null so the holder stops holding the views; any later use of
   * these fields by the adapter would hit null.
   */
  @Override public void unbind(T target) {
    target.mContentLayout = null;
    target.mDividerView = null;
    target.mRebateNameTv = null;
    target.mRebateDataTv = null;
    target.mRebateAmountTv = null;
    target.mRebateBgLayout = null;
    target.mRebateTypeIv = null;
    target.mAddAmountTv = null;
    target.mRebateUsageTv = null;
    target.mExpireDateTv = null;
    target.mRebateReasonTv = null;
  }
}
