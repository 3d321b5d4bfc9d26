/*
 * Connects each view field of ReturnDetailActivity to the widget with the matching layout id, and
 * clears those fields again later. bind looks up every id in the source view tree with
 * findRequiredView. For typed fields it then narrows the view with castView before assigning it.
 * unbind nulls the same fields so the activity stops holding the widgets. Every lookup is
 * required, so bind can only run once the layout containing all these ids has been set.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * The type parameter lets the same binder fill ReturnDetailActivity or any subclass. The fields
 * are package-visible, so this class in the same package can assign them directly without
 * reflection.
 */
public class ReturnDetailActivity$$ViewBinder<T extends ReturnDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_product_container, "field 'mProductContainerLayout'");
        target.mProductContainerLayout = finder.castView(view, R.id.ll_product_container, "field 'mProductContainerLayout'");
        view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
        target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
        view = finder.findRequiredView(source, R.id.tv_tip, "field 'mTipTv'");
        target.mTipTv = finder.castView(view, R.id.tv_tip, "field 'mTipTv'");
        view = finder.findRequiredView(source, R.id.ll_express, "field 'mExpressLayout'");
        target.mExpressLayout = finder.castView(view, R.id.ll_express, "field 'mExpressLayout'");
        view = finder.findRequiredView(source, R.id.ll_express_wait_receipt, "field 'mWaitReceiptExpressLayout'");
        target.mWaitReceiptExpressLayout = finder.castView(view, R.id.ll_express_wait_receipt, "field 'mWaitReceiptExpressLayout'");
        view = finder.findRequiredView(source, R.id.tv_express, "field 'mExpressTv'");
        target.mExpressTv = finder.castView(view, R.id.tv_express, "field 'mExpressTv'");
        view = finder.findRequiredView(source, R.id.tv_express_no, "field 'mExpressNoTv'");
        target.mExpressNoTv = finder.castView(view, R.id.tv_express_no, "field 'mExpressNoTv'");
        view = finder.findRequiredView(source, R.id.tv_express_name, "field 'mExpressNameTv'");
        target.mExpressNameTv = finder.castView(view, R.id.tv_express_name, "field 'mExpressNameTv'");
        view = finder.findRequiredView(source, R.id.tv_refund_time, "field 'mRefundTimeTv'");
        target.mRefundTimeTv = finder.castView(view, R.id.tv_refund_time, "field 'mRefundTimeTv'");
        view = finder.findRequiredView(source, R.id.tv_refund_no, "field 'mRefundNoTv'");
        target.mRefundNoTv = finder.castView(view, R.id.tv_refund_no, "field 'mRefundNoTv'");
        view = finder.findRequiredView(source, R.id.ll_connect_customer, "field 'mConnectCustomerLayout'");
        target.mConnectCustomerLayout = finder.castView(view, R.id.ll_connect_customer, "field 'mConnectCustomerLayout'");
        view = finder.findRequiredView(source, R.id.ll_to_trade_record, "field 'mToTradeRecordLayout'");
        target.mToTradeRecordLayout = finder.castView(view, R.id.ll_to_trade_record, "field 'mToTradeRecordLayout'");
        view = finder.findRequiredView(source, R.id.tv_change_express, "field 'mChangeExpressTv'");
        target.mChangeExpressTv = finder.castView(view, R.id.tv_change_express, "field 'mChangeExpressTv'");
        view = finder.findRequiredView(source, R.id.ll_help, "field 'mHelpLayout'");
        target.mHelpLayout = finder.castView(view, R.id.ll_help, "field 'mHelpLayout'");
        view = finder.findRequiredView(source, R.id.tv_view_help, "field 'mViewHelpTv'");
        target.mViewHelpTv = finder.castView(view, R.id.tv_view_help, "field 'mViewHelpTv'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        // mHandingFeeInfoLayout is declared as a plain View, so the found view is assigned without
        // a castView step. mHandingFeeCouponLayout below is handled the same way.
        view = finder.findRequiredView(source, R.id.ll_handing_fee_info, "field 'mHandingFeeInfoLayout'");
        target.mHandingFeeInfoLayout = view;
        view = finder.findRequiredView(source, R.id.tv_payment_of_handing_fee, "field 'mPaymentOfHandingFeeTv'");
        target.mPaymentOfHandingFeeTv = finder.castView(view, R.id.tv_payment_of_handing_fee, "field 'mPaymentOfHandingFeeTv'");
        view = finder.findRequiredView(source, R.id.ll_handing_fee_coupon, "field 'mHandingFeeCouponLayout'");
        target.mHandingFeeCouponLayout = view;
        view = finder.findRequiredView(source, R.id.tv_handing_fee_coupon_label, "field 'mHandingFeeCouponLabelTv'");
        target.mHandingFeeCouponLabelTv = finder.castView(view, R.id.tv_handing_fee_coupon_label, "field 'mHandingFeeCouponLabelTv'");
        view = finder.findRequiredView(source, R.id.tv_handing_fee_coupon_amount, "field 'mHandingFeeCouponAmountTv'");
        target.mHandingFeeCouponAmountTv = finder.castView(view, R.id.tv_handing_fee_coupon_amount, "field 'mHandingFeeCouponAmountTv'");
        view = finder.findRequiredView(source, R.id.tv_actual_handing_fee, "field 'mActualHandingFeeTv'");
        target.mActualHandingFeeTv = finder.castView(view, R.id.tv_actual_handing_fee, "field 'mActualHandingFeeTv'");
    }

    @Override
    public void unbind(T target) {
        target.mProductContainerLayout = null;
        target.mVVICStateView = null;
        target.mStateTv = null;
        target.mTipTv = null;
        target.mExpressLayout = null;
        target.mWaitReceiptExpressLayout = null;
        target.mExpressTv = null;
        target.mExpressNoTv = null;
        target.mExpressNameTv = null;
        target.mRefundTimeTv = null;
        target.mRefundNoTv = null;
        target.mConnectCustomerLayout = null;
        target.mToTradeRecordLayout = null;
        target.mChangeExpressTv = null;
        target.mHelpLayout = null;
        target.mViewHelpTv = null;
        target.mTitleBar = null;
        target.mHandingFeeInfoLayout = null;
        target.mPaymentOfHandingFeeTv = null;
        target.mHandingFeeCouponLayout = null;
        target.mHandingFeeCouponLabelTv = null;
        target.mHandingFeeCouponAmountTv = null;
        target.mActualHandingFeeTv = null;
    }
}
