/*
 * Connects the seven view fields of an InStockHolder: the coupon block with its amount, subtitle
 * and tag image, and the porcelain block with its RecyclerView and indicator row. ButterKnife.bind
 * in the holder's constructor reaches this binder, so the fields are set before the constructor
 * builds the porcelain adapter, layout manager and snap helper on them. Each lookup is required,
 * so a layout missing any id fails binding with a message naming the field, and unbind clears
 * everything bind set.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class HomeNewStyleAdapter$InStockHolder$$ViewBinder<T extends HomeNewStyleAdapter.InStockHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // clCoupon and clPorcelains are kept as plain View, so they skip the castView step the
        // typed fields go through and are only shown, hidden or tagged by the adapter.
        target.clCoupon = (View) finder.findRequiredView(source, R.id.cl_coupon, "field 'clCoupon'");
        target.tvCouponAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'"), R.id.tv_coupon_amount, "field 'tvCouponAmount'");
        target.tvCouponSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_sub_tile, "field 'tvCouponSubTitle'"), R.id.tv_coupon_sub_tile, "field 'tvCouponSubTitle'");
        target.ivCouponTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon_tag, "field 'ivCouponTag'"), R.id.iv_coupon_tag, "field 'ivCouponTag'");
        target.clPorcelains = (View) finder.findRequiredView(source, R.id.cl_porcelains, "field 'clPorcelains'");
        target.rvPorcelains = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_porcelains, "field 'rvPorcelains'"), R.id.rv_porcelains, "field 'rvPorcelains'");
        target.llImageIndicator = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_image_indicator, "field 'llImageIndicator'"), R.id.ll_image_indicator, "field 'llImageIndicator'");
    }

    /**
     * Clears all seven fields that bind set, so the target keeps no views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.clCoupon = null;
        target.tvCouponAmount = null;
        target.tvCouponSubTitle = null;
        target.ivCouponTag = null;
        target.clPorcelains = null;
        target.rvPorcelains = null;
        target.llImageIndicator = null;
    }
}
