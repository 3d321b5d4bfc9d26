/*
 * Resolves the five views of a package row (state, date, express number, track link and phone
 * icon) by id from the item layout and casts each one into the matching holder field. Every id
 * goes through findRequiredView, so the layout must contain all five. unbind sets the same five
 * fields back to null.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShipReplacePackageAdapter$Holder$$ViewBinder<T extends ShipReplacePackageAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description used in the error raised if this id is absent.
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.tv_date, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.tv_express_no, "field 'mExpressNoTv'");
    target.mExpressNoTv = finder.castView(view, R.id.tv_express_no, "field 'mExpressNoTv'");
    view = finder.findRequiredView(source, R.id.tv_package_find, "field 'mPackageFindTv'");
    target.mPackageFindTv = finder.castView(view, R.id.tv_package_find, "field 'mPackageFindTv'");
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'mTelIv'");
    target.mTelIv = finder.castView(view, R.id.iv_tel, "field 'mTelIv'");
  }

  @Override public void unbind(T target) {
    target.mStateTv = null;
    target.mDateTv = null;
    target.mExpressNoTv = null;
    target.mPackageFindTv = null;
    target.mTelIv = null;
  }
}
