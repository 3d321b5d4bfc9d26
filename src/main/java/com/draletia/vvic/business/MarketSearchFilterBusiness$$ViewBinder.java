/*
 * Binds seven TextViews of the market filter panel to the target's fields, and clears those fields
 * again on unbind. For each field, bind looks the view up by resource id through the finder and
 * then casts it into place. The quoted text names the field for any error the finder reports.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MarketSearchFilterBusiness$$ViewBinder<T extends MarketSearchFilterBusiness> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps: findRequiredView locates the view in source, then castView
   * converts it to the field's type. The steps repeat in the same order as the fields are declared
   * in the target.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_cash_back, "field 'mCashBackTv'");
    target.mCashBackTv = finder.castView(view, R.id.tv_cash_back, "field 'mCashBackTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_send, "field 'mShopSendTv'");
    target.mShopSendTv = finder.castView(view, R.id.tv_shop_send, "field 'mShopSendTv'");
    view = finder.findRequiredView(source, R.id.tv_vvic_send, "field 'mVVICSendTv'");
    target.mVVICSendTv = finder.castView(view, R.id.tv_vvic_send, "field 'mVVICSendTv'");
    view = finder.findRequiredView(source, R.id.tv_strength_title, "field 'mStrengthTitleTv'");
    target.mStrengthTitleTv = finder.castView(view, R.id.tv_strength_title, "field 'mStrengthTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_strength_quality, "field 'mStrengthQualityTv'");
    target.mStrengthQualityTv = finder.castView(view, R.id.tv_strength_quality, "field 'mStrengthQualityTv'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
    target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clearTv'");
    target.clearTv = finder.castView(view, R.id.tv_clear, "field 'clearTv'");
  }

  /**
   * Sets every bound field back to null so the target no longer holds references to the panel's
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mCashBackTv = null;
    target.mShopSendTv = null;
    target.mVVICSendTv = null;
    target.mStrengthTitleTv = null;
    target.mStrengthQualityTv = null;
    target.confirmTv = null;
    target.clearTv = null;
  }
}
