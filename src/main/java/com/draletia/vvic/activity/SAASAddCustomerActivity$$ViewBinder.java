/*
 * Wires the views of the add/edit customer screen to the fields of SAASAddCustomerActivity and
 * routes their clicks to its handler methods. bind looks up each view in the source by id, casts
 * it to the field's type and stores it on the target; for clickable views it also attaches a
 * listener that calls the matching method on the target. unbind clears the same fields after the
 * screen is done with them.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * Sits in the activity's package because it assigns the activity's package-private fields directly
 * rather than through setters.
 */
public class SAASAddCustomerActivity$$ViewBinder<T extends SAASAddCustomerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string passed to findRequiredView names the field or method, so the
        // error raised when the layout lacks this id says which binding failed.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'mPhoneEt'");
        // castView converts the found View to the declared type of the field being assigned, here
        // the phone EditText.
        target.mPhoneEt = finder.castView(view, R.id.et_phone, "field 'mPhoneEt'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'");
        target.mNameEt = finder.castView(view, R.id.et_name, "field 'mNameEt'");
        view = finder.findRequiredView(source, R.id.et_remark, "field 'mRemarkEt'");
        target.mRemarkEt = finder.castView(view, R.id.et_remark, "field 'mRemarkEt'");
        view = finder.findRequiredView(source, R.id.tv_level, "field 'mLevelTv'");
        target.mLevelTv = finder.castView(view, R.id.tv_level, "field 'mLevelTv'");
        view = finder.findRequiredView(source, R.id.et_init_debt, "field 'mInitDebtEt'");
        target.mInitDebtEt = finder.castView(view, R.id.et_init_debt, "field 'mInitDebtEt'");
        view = finder.findRequiredView(source, R.id.tv_total_debt, "field 'mTotalDebtTv'");
        target.mTotalDebtTv = finder.castView(view, R.id.tv_total_debt, "field 'mTotalDebtTv'");
        view = finder.findRequiredView(source, R.id.tv_debt_type, "field 'mDebtTypeTv'");
        target.mDebtTypeTv = finder.castView(view, R.id.tv_debt_type, "field 'mDebtTypeTv'");
        // This view gets both a field and a click handler, so it is found once and then cast and
        // given a listener.
        view = finder.findRequiredView(source, R.id.ll_receivable, "field 'mReceivableLayout' and method 'receivable'");
        target.mReceivableLayout = finder.castView(view, R.id.ll_receivable, "field 'mReceivableLayout'");
        // DebouncingOnClickListener collapses rapid repeated taps into a single call, so a double
        // tap does not open the receivable screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.receivable();
            }
        });
        view = finder.findRequiredView(source, R.id.iv_total_debt_arrow, "field 'mTotalDebtArrowIv'");
        target.mTotalDebtArrowIv = finder.castView(view, R.id.iv_total_debt_arrow, "field 'mTotalDebtArrowIv'");
        view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
        target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
        view = finder.findRequiredView(source, R.id.iv_nickname_tips, "field 'mNickNameTips' and method 'clickToNickNameTips'");
        target.mNickNameTips = finder.castView(view, R.id.iv_nickname_tips, "field 'mNickNameTips'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickToNickNameTips();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_nickname, "field 'mNicknameLayout'");
        target.mNicknameLayout = finder.castView(view, R.id.rl_nickname, "field 'mNicknameLayout'");
        view = finder.findRequiredView(source, R.id.tv_nickname, "field 'mNicknameTv'");
        target.mNicknameTv = finder.castView(view, R.id.tv_nickname, "field 'mNicknameTv'");
        view = finder.findRequiredView(source, R.id.ll_shop_send_amount_count, "field 'mShopSendAmountCountLayout'");
        target.mShopSendAmountCountLayout = finder.castView(view, R.id.ll_shop_send_amount_count, "field 'mShopSendAmountCountLayout'");
        view = finder.findRequiredView(source, R.id.tv_shop_send_amount, "field 'mShopSendAmountTv'");
        target.mShopSendAmountTv = finder.castView(view, R.id.tv_shop_send_amount, "field 'mShopSendAmountTv'");
        view = finder.findRequiredView(source, R.id.tv_shop_send_count, "field 'mShopSendCountTv'");
        target.mShopSendCountTv = finder.castView(view, R.id.tv_shop_send_count, "field 'mShopSendCountTv'");
        // Views bound only for clicks have no field, so nothing is cast and unbind leaves them
        // alone.
        view = finder.findRequiredView(source, R.id.iv_to_contact, "method 'toContact'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toContact();
            }
        });
        // rl_level and rl_debt_type share itemLayoutClick; the clicked view is passed on so that
        // method can branch on its id.
        view = finder.findRequiredView(source, R.id.rl_level, "method 'itemLayoutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemLayoutClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_debt_type, "method 'itemLayoutClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.itemLayoutClick(v);
            }
        });
        // The total-debt row forwards to clickTotalDebt, which does nothing in add mode.
        view = finder.findRequiredView(source, R.id.rl_total_debt, "method 'clickTotalDebt'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickTotalDebt();
            }
        });
    }

    /**
     * Only the fields assigned in bind are nulled; the click listeners stay on the views, which
     * still hold the target.
     */
    @Override
    public void unbind(T target) {
        target.mPhoneEt = null;
        target.mNameEt = null;
        target.mRemarkEt = null;
        target.mLevelTv = null;
        target.mInitDebtEt = null;
        target.mTotalDebtTv = null;
        target.mDebtTypeTv = null;
        target.mReceivableLayout = null;
        target.mTotalDebtArrowIv = null;
        target.mTitleBar = null;
        target.mNickNameTips = null;
        target.mNicknameLayout = null;
        target.mNicknameTv = null;
        target.mShopSendAmountCountLayout = null;
        target.mShopSendAmountTv = null;
        target.mShopSendCountTv = null;
    }
}
