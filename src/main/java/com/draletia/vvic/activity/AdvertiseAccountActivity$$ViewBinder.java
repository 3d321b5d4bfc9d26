/*
 * Wires the advertising account screen to its layout: bind looks up each required view by id in
 * source, casts it to the declared field type and stores it on the target activity, and unbind
 * clears those same fields. The charge, detail and check-detail views all forward taps to the
 * activity's viewClick through ButterKnife's debouncing listener, which drops rapid repeat clicks.
 * bind must run after the layout is inflated, since every lookup is required.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AdvertiseAccountActivity$$ViewBinder<T extends AdvertiseAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in the error ButterKnife throws when this id is not
    // found in the layout.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_remain_price, "field 'mRemainPriceTv'");
    target.mRemainPriceTv = finder.castView(view, R.id.tv_remain_price, "field 'mRemainPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_advertise_price, "field 'mAdvertisePriceTv'");
    target.mAdvertisePriceTv = finder.castView(view, R.id.tv_advertise_price, "field 'mAdvertisePriceTv'");
    view = finder.findRequiredView(source, R.id.tv_strength_price, "field 'mStrengthPrice'");
    target.mStrengthPrice = finder.castView(view, R.id.tv_strength_price, "field 'mStrengthPrice'");
    view = finder.findRequiredView(source, R.id.rv_tool, "field 'mToolRv'");
    target.mToolRv = finder.castView(view, R.id.rv_tool, "field 'mToolRv'");
    // This view is both a bound field and a click target, so one lookup feeds both the cast and
    // the listener below.
    view = finder.findRequiredView(source, R.id.tv_charge, "field 'mChargeTv' and method 'viewClick'");
    target.mChargeTv = finder.castView(view, R.id.tv_charge, "field 'mChargeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_new_shop_gift, "field 'tvNewShopGift'");
    target.tvNewShopGift = finder.castView(view, R.id.tv_new_shop_gift, "field 'tvNewShopGift'");
    // The detail and check-detail views have no field on the activity, so only a click listener is
    // attached to each.
    view = finder.findRequiredView(source, R.id.tv_detail, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_check_detail, "method 'viewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mPriceTv = null;
    target.mRemainPriceTv = null;
    target.mAdvertisePriceTv = null;
    target.mStrengthPrice = null;
    target.mToolRv = null;
    target.mChargeTv = null;
    target.tvNewShopGift = null;
  }
}
