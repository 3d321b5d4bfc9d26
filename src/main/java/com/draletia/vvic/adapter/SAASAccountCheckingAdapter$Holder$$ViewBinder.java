/*
 * Binds the six views of a customer account-checking row to the matching fields of a
 * SAASAccountCheckingAdapter holder, and clears them again. Each view is found by resource id
 * through the ButterKnife finder, then cast to the field's type. The quoted field name is passed
 * along so that a missing or mistyped view is reported by name.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.draletia.vvic.R;

public class SAASAccountCheckingAdapter$Holder$$ViewBinder<T extends com.draletia.vvic.adapter.SAASAccountCheckingAdapter.Holder> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The view local is reused for each lookup-and-cast pair; the rl_item layout is the one whose
   * click the holder handles.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = (TextView) finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mLevelTv'");
    target.mLevelTv = (TextView) finder.castView(view, R.id.tv_level, "field 'mLevelTv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
    target.mPhoneTv = (TextView) finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.tv_total, "field 'mTotalTv'");
    target.mTotalTv = (TextView) finder.castView(view, R.id.tv_total, "field 'mTotalTv'");
    view = finder.findRequiredView(source, R.id.tv_no_debt, "field 'mNoDebtTv'");
    target.mNoDebtTv = (TextView) finder.castView(view, R.id.tv_no_debt, "field 'mNoDebtTv'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
    target.mItemLayout = (RelativeLayout) finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
  }

  /**
   * Nulls exactly the fields bind set; the two lists must stay in step.
   */
  @Override public void unbind(T target) {
    target.mNameTv = null;
    target.mLevelTv = null;
    target.mPhoneTv = null;
    target.mTotalTv = null;
    target.mNoDebtTv = null;
    target.mItemLayout = null;
  }
}
