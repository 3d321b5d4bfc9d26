/*
 * Connects the views of the purchase layout to the fields of a BuyMemberActivity and routes their
 * clicks back to it. bind looks up each id in the source through the Finder, casts the view to the
 * field's type and stores it on the target. Five views (service link, tick box, agreement text,
 * submit, close) also get a debouncing click listener that forwards to target.onViewClick. unbind
 * later clears the stored view fields, so the activity must be bound after its layout is set and
 * should not use these fields after unbinding.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * The type bound on T lets the same binder serve BuyMemberActivity or any subclass, writing
 * straight into its package-visible fields.
 */
public class BuyMemberActivity$$ViewBinder<T extends com.draletia.vvic.activity.BuyMemberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids makes binding
   * fail at once with the description naming the field, rather than leaving a null field to fail
   * later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_member_cycle, "field 'tvMemberCycle'");
    // castView checks the found view against the field type, so a view of another class under this
    // id fails here instead of at first use.
    target.tvMemberCycle = (TextView) finder.castView(view, R.id.tv_member_cycle, "field 'tvMemberCycle'");
    view = finder.findRequiredView(source, R.id.tv_buy_member_tips, "field 'tvBuyMemberTips'");
    target.tvBuyMemberTips = (TextView) finder.castView(view, R.id.tv_buy_member_tips, "field 'tvBuyMemberTips'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'tvOriginPrice'");
    target.tvOriginPrice = (TextView) finder.castView(view, R.id.tv_origin_price, "field 'tvOriginPrice'");
    view = finder.findRequiredView(source, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    target.tvDiscountPrice = (TextView) finder.castView(view, R.id.tv_discount_price, "field 'tvDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_monthly_payments, "field 'tvMonthlyPayments'");
    target.tvMonthlyPayments = (TextView) finder.castView(view, R.id.tv_monthly_payments, "field 'tvMonthlyPayments'");
    view = finder.findRequiredView(source, R.id.rv_set_meal, "field 'rvSetMeal'");
    target.rvSetMeal = (RecyclerView) finder.castView(view, R.id.rv_set_meal, "field 'rvSetMeal'");
    view = finder.findRequiredView(source, R.id.tv_take_effect_tips, "field 'tvTakeEffectTips'");
    target.tvTakeEffectTips = (TextView) finder.castView(view, R.id.tv_take_effect_tips, "field 'tvTakeEffectTips'");
    // The description names both the field and the method because this one view is stored and also
    // given a click listener below.
    view = finder.findRequiredView(source, R.id.tv_connect_service, "field 'tvConnectService' and method 'onViewClick'");
    target.tvConnectService = (TextView) finder.castView(view, R.id.tv_connect_service, "field 'tvConnectService'");
    // The debouncing listener drops a click that arrives before the previous click's reset has
    // run, so a fast double tap reaches the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share onViewClick, which tells them apart by view id.
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_shop_name, "field 'tvBuyShopName'");
    target.tvBuyShopName = (TextView) finder.castView(view, R.id.tv_buy_shop_name, "field 'tvBuyShopName'");
    view = finder.findRequiredView(source, R.id.cl_member_service, "field 'clMemberService'");
    target.clMemberService = (ConstraintLayout) finder.castView(view, R.id.cl_member_service, "field 'clMemberService'");
    view = finder.findRequiredView(source, R.id.tv_expire_data, "field 'tvExpireData'");
    target.tvExpireData = (TextView) finder.castView(view, R.id.tv_expire_data, "field 'tvExpireData'");
    view = finder.findRequiredView(source, R.id.cl_coupon_layout, "field 'clCouponLayout'");
    // No cast is needed here because the field is declared as a plain View.
    target.clCouponLayout = view;
    view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    target.rvCoupon = (RecyclerView) finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = finder.findRequiredView(source, R.id.tv_amount_real_pay, "field 'tvAmountRealPay'");
    target.tvAmountRealPay = (TextView) finder.castView(view, R.id.tv_amount_real_pay, "field 'tvAmountRealPay'");
    view = finder.findRequiredView(source, R.id.iv_select_tag, "field 'ivSelectTag' and method 'onViewClick'");
    target.ivSelectTag = (ImageView) finder.castView(view, R.id.iv_select_tag, "field 'ivSelectTag'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onViewClick'");
    target.tvAgreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClick'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_auto_renew_tips, "field 'tvAutoRenewTips'");
    target.tvAutoRenewTips = (TextView) finder.castView(view, R.id.tv_auto_renew_tips, "field 'tvAutoRenewTips'");
    view = finder.findRequiredView(source, R.id.tv_recharge_a_year_tips, "field 'tvRechargeAYearTips'");
    target.tvRechargeAYearTips = (TextView) finder.castView(view, R.id.tv_recharge_a_year_tips, "field 'tvRechargeAYearTips'");
    view = finder.findRequiredView(source, R.id.ll_ordinary_tips, "field 'llOrdinaryTips'");
    target.llOrdinaryTips = view;
    // The close button gets a listener but no field, which is why unbind has nothing of it to
    // clear.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Nulls every view field so the activity stops holding the views; the click listeners set in
   * bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.tvMemberCycle = null;
    target.tvBuyMemberTips = null;
    target.tvUnit = null;
    target.tvOriginPrice = null;
    target.tvDiscountPrice = null;
    target.tvMonthlyPayments = null;
    target.rvSetMeal = null;
    target.tvTakeEffectTips = null;
    target.tvConnectService = null;
    target.tvBuyShopName = null;
    target.clMemberService = null;
    target.tvExpireData = null;
    target.clCouponLayout = null;
    target.rvCoupon = null;
    target.tvAmountRealPay = null;
    target.ivSelectTag = null;
    target.tvAgreement = null;
    target.tvSubmit = null;
    target.tvAutoRenewTips = null;
    target.tvRechargeAYearTips = null;
    target.llOrdinaryTips = null;
  }
}
