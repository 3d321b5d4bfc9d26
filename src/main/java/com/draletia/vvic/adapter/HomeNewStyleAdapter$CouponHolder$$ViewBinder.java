/*
 * Connects the three view fields of a CouponHolder to the views with ids tv_coupon_amount,
 * tv_coupon_sub_tile and iv_coupon_tag under the given source, and clears them again on unbind.
 * ButterKnife.bind on the holder reaches this binder, and each lookup is required, so a layout
 * without one of these ids fails binding with a message naming the field.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class HomeNewStyleAdapter$CouponHolder$$ViewBinder<T extends HomeNewStyleAdapter.CouponHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.tvCouponAmount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_amount, "field 'tvCouponAmount'"), R.id.tv_coupon_amount, "field 'tvCouponAmount'");
        target.tvCouponSubTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon_sub_tile, "field 'tvCouponSubTitle'"), R.id.tv_coupon_sub_tile, "field 'tvCouponSubTitle'");
        target.ivCouponTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_coupon_tag, "field 'ivCouponTag'"), R.id.iv_coupon_tag, "field 'ivCouponTag'");
    }

    /**
     * Nulling the fields drops the holder's references to the views once it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.tvCouponAmount = null;
        target.tvCouponSubTitle = null;
        target.ivCouponTag = null;
    }
}
