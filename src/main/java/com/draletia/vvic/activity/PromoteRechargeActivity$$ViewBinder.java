/*
 * Binds the views of the promote-recharge screen to the activity's fields and wires the recharge
 * button to its click handler. bind looks up each view by id in the given source, casts it to the
 * field's type and stores it on the target. unbind clears the same fields, so both methods must
 * list the same set. The activity calls ButterKnife.bind right after setting its layout, because
 * every lookup here is required to succeed.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.imageview.CustomSizeImageView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

/**
 * Generic over T so subclasses of the activity reuse this binder; it writes the target's fields
 * directly, so those fields must not be private.
 */
public class PromoteRechargeActivity$$ViewBinder<T extends PromoteRechargeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required: a missing id makes ButterKnife throw, and the quoted text
        // names the field in that error. The content layout stays a plain View, so it needs no
        // cast.
        target.mContentLayoutCl = (View) finder.findRequiredView(source, R.id.cl_content_layout, "field 'mContentLayoutCl'");
        // castView checks the found view against the field type, so a layout that uses another
        // widget class for this id fails at bind time rather than on first use.
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mLackBalanceCl = (ConstraintLayout) finder.castView((View) finder.findRequiredView(source, R.id.cl_lack_balance, "field 'mLackBalanceCl'"), R.id.cl_lack_balance, "field 'mLackBalanceCl'");
        target.mLackBalanceMessageCl = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_lack_balance_message, "field 'mLackBalanceMessageCl'"), R.id.tv_lack_balance_message, "field 'mLackBalanceMessageCl'");
        target.mRechargeAmountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_amount, "field 'mRechargeAmountTv'"), R.id.tv_recharge_amount, "field 'mRechargeAmountTv'");
        target.mRechargeAmountRv = (MeasureRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_recharge_amount, "field 'mRechargeAmountRv'"), R.id.rv_recharge_amount, "field 'mRechargeAmountRv'");
        target.tvCustomAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_custom_amount, "field 'tvCustomAmount'"), R.id.tv_custom_amount, "field 'tvCustomAmount'");
        target.mRechargeAmountEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_recharge_amount, "field 'mRechargeAmountEt'"), R.id.et_recharge_amount, "field 'mRechargeAmountEt'");
        target.mAgreementTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_agreement, "field 'mAgreementTv'"), R.id.tv_agreement, "field 'mAgreementTv'");
        View view;
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.tv_recharge, "field 'mRechargeTv' and method 'onViewClick'");
        target.mRechargeTv = (TextView) finder.castView(view, R.id.tv_recharge, "field 'mRechargeTv'");
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mMemberPresentIv = (CustomSizeImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_member_present, "field 'mMemberPresentIv'"), R.id.iv_member_present, "field 'mMemberPresentIv'");
        target.mVipMemberIv = (CustomSizeImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_vip_member, "field 'mVipMemberIv'"), R.id.iv_vip_member, "field 'mVipMemberIv'");
        target.mRechargeAmountErrorTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_recharge_amount_error, "field 'mRechargeAmountErrorTv'"), R.id.tv_recharge_amount_error, "field 'mRechargeAmountErrorTv'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field lets the views go after unbind; the click listener set in
        // bind stays on the recharge view.
        target.mContentLayoutCl = null;
        target.mTitleBar = null;
        target.mVVICStateView = null;
        target.mLackBalanceCl = null;
        target.mLackBalanceMessageCl = null;
        target.mRechargeAmountTv = null;
        target.mRechargeAmountRv = null;
        target.tvCustomAmount = null;
        target.mRechargeAmountEt = null;
        target.mAgreementTv = null;
        target.mRechargeTv = null;
        target.mMemberPresentIv = null;
        target.mVipMemberIv = null;
        target.mRechargeAmountErrorTv = null;
    }
}
