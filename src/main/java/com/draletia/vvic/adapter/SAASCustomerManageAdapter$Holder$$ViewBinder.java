/*
 * Fills the nine view fields of a customer list holder. For each field, bind looks up a required
 * view by its id in the source and casts it to the field's declared type: text views, an image
 * view, two linear layouts and a frame layout. The name and id strings passed along are used only
 * in the library's error message when a view is missing or has the wrong type. unbind sets every
 * one of the same nine fields back to null, so the holder keeps no views after unbinding.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASCustomerManageAdapter$Holder$$ViewBinder<T extends SAASCustomerManageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Lookups run in declaration order. The first missing id ends the bind, and the fields after
    // it stay unset.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconIv'");
    target.mIconIv = finder.castView(view, R.id.iv_icon, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'mPhoneLayout'");
    target.mPhoneLayout = finder.castView(view, R.id.ll_phone, "field 'mPhoneLayout'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mLevelTv'");
    target.mLevelTv = finder.castView(view, R.id.tv_level, "field 'mLevelTv'");
    view = finder.findRequiredView(source, R.id.ll_debt, "field 'mDebtLayout'");
    target.mDebtLayout = finder.castView(view, R.id.ll_debt, "field 'mDebtLayout'");
    view = finder.findRequiredView(source, R.id.tv_debt, "field 'mDebtTv'");
    target.mDebtTv = finder.castView(view, R.id.tv_debt, "field 'mDebtTv'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'mRemarkTv'");
    target.mRemarkTv = finder.castView(view, R.id.tv_remark, "field 'mRemarkTv'");
    view = finder.findRequiredView(source, R.id.fl_remark, "field 'mRemarkLayout'");
    target.mRemarkLayout = finder.castView(view, R.id.fl_remark, "field 'mRemarkLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mNameTv = null;
    target.mIconIv = null;
    target.mPhoneTv = null;
    target.mPhoneLayout = null;
    target.mLevelTv = null;
    target.mDebtLayout = null;
    target.mDebtTv = null;
    target.mRemarkTv = null;
    target.mRemarkLayout = null;
  }
}
