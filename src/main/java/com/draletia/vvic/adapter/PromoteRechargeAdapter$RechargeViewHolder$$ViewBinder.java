/*
 * Finds a recharge option row's content layout, amount text and description text by id in source
 * and assigns them to the RechargeViewHolder's fields, with castView converting each one to the
 * field's type. unbind nulls the three fields. PromoteRechargeAdapter's holder reaches this code
 * through ButterKnife.bind in its constructor, so the fields are set before onBindViewHolder reads
 * them.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

@SuppressWarnings({"unchecked", "UnusedDeclaration"})
public class PromoteRechargeAdapter$RechargeViewHolder$$ViewBinder<T extends PromoteRechargeAdapter.RechargeViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cl_content_layout, "field 'clContentLayout'");
        target.clContentLayout = finder.castView(view, R.id.cl_content_layout, "field 'clContentLayout'");
        view = finder.findRequiredView(source, R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
        target.tvRechargeAmount = finder.castView(view, R.id.tv_recharge_amount, "field 'tvRechargeAmount'");
        view = finder.findRequiredView(source, R.id.tv_recharge_desc, "field 'tvRechargeDesc'");
        target.tvRechargeDesc = finder.castView(view, R.id.tv_recharge_desc, "field 'tvRechargeDesc'");
    }

    @Override
    public void unbind(T target) {
        target.clContentLayout = null;
        target.tvRechargeAmount = null;
        target.tvRechargeDesc = null;
    }
}
