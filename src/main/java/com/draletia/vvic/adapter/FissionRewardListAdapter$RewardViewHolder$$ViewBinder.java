/*
 * Connects the seven views of one reward row to the fields of a
 * FissionRewardListAdapter.RewardViewHolder. bind finds each view by its layout id in source
 * through the Finder and casts it to the field's type. unbind sets all seven fields back to null,
 * after which the holder must be bound again before use.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class FissionRewardListAdapter$RewardViewHolder$$ViewBinder<T extends FissionRewardListAdapter.RewardViewHolder>
    implements ButterKnife.ViewBinder<T> {

    /**
     * Every lookup is required, so a missing id or a view of the wrong type stops binding with an
     * error naming the quoted field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        target.tvRewardAmount = finder.castView(finder.findRequiredView(source, R.id.tv_reward_amount,
            "field 'tvRewardAmount'"), R.id.tv_reward_amount, "field 'tvRewardAmount'");
        target.tvCouponName = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_name,
            "field 'tvCouponName'"), R.id.tv_coupon_name, "field 'tvCouponName'");
        target.tvCouponExplain = finder.castView(finder.findRequiredView(source,
            R.id.tv_coupon_explain, "field 'tvCouponExplain'"),
            R.id.tv_coupon_explain, "field 'tvCouponExplain'");
        target.tvCouponDate = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_date,
            "field 'tvCouponDate'"), R.id.tv_coupon_date, "field 'tvCouponDate'");
        target.tvExchangeAmount = finder.castView(finder.findRequiredView(source,
            R.id.tv_exchange_amount, "field 'tvExchangeAmount'"),
            R.id.tv_exchange_amount, "field 'tvExchangeAmount'");
        target.tvExchangeCount = finder.castView(finder.findRequiredView(source,
            R.id.tv_exchange_count, "field 'tvExchangeCount'"),
            R.id.tv_exchange_count, "field 'tvExchangeCount'");
        target.tvExchange = finder.castView(finder.findRequiredView(source, R.id.tv_exchange,
            "field 'tvExchange'"), R.id.tv_exchange, "field 'tvExchange'");
    }

    /**
     * Drops the holder's references to the row's views.
     */
    @Override
    public void unbind(T target) {

        target.tvRewardAmount = null;
        target.tvCouponName = null;
        target.tvCouponExplain = null;
        target.tvCouponDate = null;
        target.tvExchangeAmount = null;
        target.tvExchangeCount = null;
        target.tvExchange = null;
    }
}
