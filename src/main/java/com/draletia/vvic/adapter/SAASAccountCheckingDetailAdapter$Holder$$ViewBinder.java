/*
 * Fills each of the eight view fields of the account-checking detail row holder with the view
 * found by id in the given source, and nulls all eight on unbind. For each field, bind asks the
 * finder for a view that must exist, which fails when the id is absent, and then casts it to the
 * field's type. The quoted field name appears only in the failure message. unbind leaves the
 * holder with no views, so it is meant to follow bind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASAccountCheckingDetailAdapter$Holder$$ViewBinder<T extends SAASAccountCheckingDetailAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up the view first and then casts that same view, so an id that resolves to a
    // view of the wrong type fails at the cast rather than at a later use of the field.
    view = finder.findRequiredView(source, R.id.tv_actual_get, "field 'mActualGetTv'");
    target.mActualGetTv = finder.castView(view, R.id.tv_actual_get, "field 'mActualGetTv'");
    view = finder.findRequiredView(source, R.id.tv_should_get, "field 'mShouldGetTv'");
    target.mShouldGetTv = finder.castView(view, R.id.tv_should_get, "field 'mShouldGetTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconIv'");
    target.mIconIv = finder.castView(view, R.id.iv_icon, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'mOrderNoTv'");
    target.mOrderNoTv = finder.castView(view, R.id.tv_order_number, "field 'mOrderNoTv'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mBalanceTv'");
    target.mBalanceTv = finder.castView(view, R.id.tv_balance, "field 'mBalanceTv'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets go of the row views; any use of the holder after this meets null
    // fields.
    target.mActualGetTv = null;
    target.mShouldGetTv = null;
    target.mTimeTv = null;
    target.mNameTv = null;
    target.mIconIv = null;
    target.mOrderNoTv = null;
    target.mBalanceTv = null;
    target.mItemLayout = null;
  }
}
