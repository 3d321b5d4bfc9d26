/*
 * Looks up the ten views of a VipLevelAdapter.Holder by resource id and assigns them to its
 * fields, then clears those fields again on unbind. ButterKnife.bind, called in the Holder
 * constructor, reaches bind, so every field is set before onBindViewHolder first reads it. In
 * bind, each field takes two calls: findRequiredView locates the view in the source, and castView
 * converts it to the field's declared type. unbind then sets the same ten fields to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class VipLevelAdapter$Holder$$ViewBinder<T extends VipLevelAdapter.Holder> implements ButterKnife.ViewBinder<T> {

	/**
	 * findRequiredView fails, naming the quoted field, when the id is missing from the source, and
	 * castView fails when the view's type does not match the field. A layout that loses or retypes
	 * a view therefore breaks when the holder is created, not later as a null field.
	 */
	@Override 
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_vip_level_name, "field 'mVipLevelNameTv'");
		target.mVipLevelNameTv = finder.castView(view, R.id.tv_vip_level_name, "field 'mVipLevelNameTv'");
		view = finder.findRequiredView(source, R.id.tv_vip_level_state, "field 'mVipLevelStateTv'");
		target.mVipLevelStateTv = finder.castView(view, R.id.tv_vip_level_state, "field 'mVipLevelStateTv'");
		view = finder.findRequiredView(source, R.id.tv_disable_state, "field 'mDisableStateTv'");
		target.mDisableStateTv = finder.castView(view, R.id.tv_disable_state, "field 'mDisableStateTv'");
		view = finder.findRequiredView(source, R.id.ll_discount_type, "field 'mDiscountTypeLayout'");
		target.mDiscountTypeLayout = finder.castView(view, R.id.ll_discount_type, "field 'mDiscountTypeLayout'");
		view = finder.findRequiredView(source, R.id.iv_discount_type_title, "field 'mDiscountTypeTitleIv'");
		target.mDiscountTypeTitleIv = finder.castView(view, R.id.iv_discount_type_title, "field 'mDiscountTypeTitleIv'");
		view = finder.findRequiredView(source, R.id.tv_discount_type_title, "field 'mDiscountTypeTitleTv'");
		target.mDiscountTypeTitleTv = finder.castView(view, R.id.tv_discount_type_title, "field 'mDiscountTypeTitleTv'");
		view = finder.findRequiredView(source, R.id.tv_discount_value, "field 'mDiscountValueTv'");
		target.mDiscountValueTv = finder.castView(view, R.id.tv_discount_value, "field 'mDiscountValueTv'");
		view = finder.findRequiredView(source, R.id.tv_customer_count, "field 'mCustomerCountTv'");
		target.mCustomerCountTv = finder.castView(view, R.id.tv_customer_count, "field 'mCustomerCountTv'");
		view = finder.findRequiredView(source, R.id.tv_vip_level_operate0, "field 'mVipLevelOperateTv0'");
		target.mVipLevelOperateTv0 = finder.castView(view, R.id.tv_vip_level_operate0, "field 'mVipLevelOperateTv0'");
		view = finder.findRequiredView(source, R.id.tv_vip_level_operate1, "field 'mVipLevelOperateTv1'");
		target.mVipLevelOperateTv1 = finder.castView(view, R.id.tv_vip_level_operate1, "field 'mVipLevelOperateTv1'");
	}

	/**
	 * Drops every view reference that bind set, in the same order, so reading any field afterwards
	 * gives null.
	 */
	@Override 
	public void unbind(T target) {
		target.mVipLevelNameTv = null;
		target.mVipLevelStateTv = null;
		target.mDisableStateTv = null;
		target.mDiscountTypeLayout = null;
		target.mDiscountTypeTitleIv = null;
		target.mDiscountTypeTitleTv = null;
		target.mDiscountValueTv = null;
		target.mCustomerCountTv = null;
		target.mVipLevelOperateTv0 = null;
		target.mVipLevelOperateTv1 = null;
	}
}
