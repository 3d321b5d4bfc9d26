/*
 * Binds the package item holder's five text view fields to their views by id and clears them again
 * on unbind, so the adapter's holder can use the fields right after binding.
 */
package com.draletia.vvic.activity.shopsend;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendDetailsPackageRVAdapter$Holder$$ViewBinder<T extends ShopSendDetailsPackageRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Each lookup is required: findRequiredView fails with the quoted field description when the
    // id is missing, and castView converts the found view to the field's declared type.
    target.mStateTv = finder.castView(finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'"), R.id.tv_state, "field 'mStateTv'");
    target.mExpressNoTv = finder.castView(finder.findRequiredView(source, R.id.tv_express_no, "field 'mExpressNoTv'"), R.id.tv_express_no, "field 'mExpressNoTv'");
    target.mRetryPrintTv = finder.castView(finder.findRequiredView(source, R.id.tv_retry_print, "field 'mRetryPrintTv'"), R.id.tv_retry_print, "field 'mRetryPrintTv'");
    target.mExpressInfoTv = finder.castView(finder.findRequiredView(source, R.id.tv_express_info, "field 'mExpressInfoTv'"), R.id.tv_express_info, "field 'mExpressInfoTv'");
    target.mDateTv = finder.castView(finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'"), R.id.tv_date, "field 'mDateTv'");
  }

  /**
   * Nulls every field so the holder no longer keeps its views.
   */
  @Override
  public void unbind(T target) {
    target.mStateTv = null;
    target.mExpressNoTv = null;
    target.mRetryPrintTv = null;
    target.mExpressInfoTv = null;
    target.mDateTv = null;
  }
}
