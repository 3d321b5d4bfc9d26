/*
 * Connects the fields of a SplitOrderPhysicalAdapter Holder to the views of its inflated item
 * layout, and later releases them. bind resolves each of the 21 fields by its resource ID through
 * the supplied Finder and casts the result to the field's declared type. unbind sets the same 21
 * fields back to null. The library's bind call in the Holder constructor reaches this class, so
 * every field is set before that constructor uses any of them.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * The type bound T is the Holder, so each assignment writes straight into its package-visible
 * fields. Renaming or removing a field there means the matching line here and in unbind must
 * change too.
 */
public class SplitOrderPhysicalAdapter$Holder$$ViewBinder<T extends SplitOrderPhysicalAdapter.Holder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // castView checks the found view against the field's type, so a layout ID pointing at a
        // different view class fails here at bind time instead of later at use.
        target.mOrderNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_order_name, "field 'mOrderNameTv'"), R.id.tv_order_name, "field 'mOrderNameTv'");
        target.mOrderTipsLayout = finder.castView(finder.findRequiredView(source, R.id.ll_order_tips, "field 'mOrderTipsLayout'"), R.id.ll_order_tips, "field 'mOrderTipsLayout'");
        target.mCloseIv = finder.castView(finder.findRequiredView(source, R.id.iv_close, "field 'mCloseIv'"), R.id.iv_close, "field 'mCloseIv'");
        target.mOrderTipsTv = finder.castView(finder.findRequiredView(source, R.id.tv_order_tips, "field 'mOrderTipsTv'"), R.id.tv_order_tips, "field 'mOrderTipsTv'");
        target.mContainerLayout = finder.castView(finder.findRequiredView(source, R.id.ll_product_container, "field 'mContainerLayout'"), R.id.ll_product_container, "field 'mContainerLayout'");
        target.mProductTotalTv = finder.castView(finder.findRequiredView(source, R.id.tv_product_total, "field 'mProductTotalTv'"), R.id.tv_product_total, "field 'mProductTotalTv'");
        target.mServiceFeeLayout = finder.castView(finder.findRequiredView(source, R.id.rl_service_fee, "field 'mServiceFeeLayout'"), R.id.rl_service_fee, "field 'mServiceFeeLayout'");
        target.mServiceFeeTv = finder.castView(finder.findRequiredView(source, R.id.tv_service_fee, "field 'mServiceFeeTv'"), R.id.tv_service_fee, "field 'mServiceFeeTv'");
        target.mDeliveryLayout = finder.castView(finder.findRequiredView(source, R.id.rl_delivery, "field 'mDeliveryLayout'"), R.id.rl_delivery, "field 'mDeliveryLayout'");
        target.mDeliveryTv = finder.castView(finder.findRequiredView(source, R.id.tv_delivery, "field 'mDeliveryTv'"), R.id.tv_delivery, "field 'mDeliveryTv'");
        target.mExpressTv = finder.castView(finder.findRequiredView(source, R.id.tv_express, "field 'mExpressTv'"), R.id.tv_express, "field 'mExpressTv'");
        target.mCouponLayout = finder.castView(finder.findRequiredView(source, R.id.rl_coupon, "field 'mCouponLayout'"), R.id.rl_coupon, "field 'mCouponLayout'");
        target.mSelectCouponTv = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_select, "field 'mSelectCouponTv'"), R.id.tv_coupon_select, "field 'mSelectCouponTv'");
        target.mCouponFeeTv = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_fee, "field 'mCouponFeeTv'"), R.id.tv_coupon_fee, "field 'mCouponFeeTv'");
        target.mCouponNoUseTv = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_no_use, "field 'mCouponNoUseTv'"), R.id.tv_coupon_no_use, "field 'mCouponNoUseTv'");
        target.mAllFeeTv = finder.castView(finder.findRequiredView(source, R.id.tv_all_fee, "field 'mAllFeeTv'"), R.id.tv_all_fee, "field 'mAllFeeTv'");
        target.mAllFeeLayout = finder.castView(finder.findRequiredView(source, R.id.rl_all_fee, "field 'mAllFeeLayout'"), R.id.rl_all_fee, "field 'mAllFeeLayout'");
        // The service fee title field is bound like the others; the Holder constructor writes its
        // text right after binding.
        target.mServiceFeeTitleTv = finder.castView(finder.findRequiredView(source, R.id.tv_service_fee_title, "field 'mServiceFeeTitleTv'"), R.id.tv_service_fee_title, "field 'mServiceFeeTitleTv'");
        target.mQualityServiceLayout = finder.castView(finder.findRequiredView(source, R.id.rl_quality_service, "field 'mQualityServiceLayout'"), R.id.rl_quality_service, "field 'mQualityServiceLayout'");
        target.mQualityServiceFeeTv = finder.castView(finder.findRequiredView(source, R.id.tv_quality_service_fee, "field 'mQualityServiceFeeTv'"), R.id.tv_quality_service_fee, "field 'mQualityServiceFeeTv'");
        target.mQualityServiceTv = finder.castView(finder.findRequiredView(source, R.id.tv_quality_service, "field 'mQualityServiceTv'"), R.id.tv_quality_service, "field 'mQualityServiceTv'");
    }

    @Override
    public void unbind(T target) {
        target.mOrderNameTv = null;
        target.mOrderTipsLayout = null;
        target.mCloseIv = null;
        target.mOrderTipsTv = null;
        target.mContainerLayout = null;
        target.mProductTotalTv = null;
        target.mServiceFeeLayout = null;
        target.mServiceFeeTv = null;
        target.mDeliveryLayout = null;
        target.mDeliveryTv = null;
        target.mExpressTv = null;
        target.mCouponLayout = null;
        target.mSelectCouponTv = null;
        target.mCouponFeeTv = null;
        target.mCouponNoUseTv = null;
        target.mAllFeeTv = null;
        target.mAllFeeLayout = null;
        target.mServiceFeeTitleTv = null;
        target.mQualityServiceLayout = null;
        target.mQualityServiceFeeTv = null;
        target.mQualityServiceTv = null;
    }
}
