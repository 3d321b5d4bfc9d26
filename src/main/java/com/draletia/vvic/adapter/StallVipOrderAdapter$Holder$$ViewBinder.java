/*
 * Binds the six views of a VIP order row: bind finds each required view by id, casts it to a
 * TextView or ImageView and stores it on the holder, and unbind clears all six fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallVipOrderAdapter$Holder$$ViewBinder<T extends StallVipOrderAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T holder, Object source) {
        // The views are looked up one after another in this order, from the day count through to
        // the check icon.
        holder.mVipDayTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_vip_day, "field 'mVipDayTv'"), R.id.tv_vip_day, "field 'mVipDayTv'");
        holder.mPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        holder.mOriginPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_origin_price, "field 'mOriginPriceTv'"), R.id.tv_origin_price, "field 'mOriginPriceTv'");
        holder.mDiscountTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'mDiscountTv'"), R.id.tv_discount, "field 'mDiscountTv'");
        holder.mDateTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'"), R.id.tv_date, "field 'mDateTv'");
        holder.mCheckIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'"), R.id.iv_check, "field 'mCheckIv'");
    }

    @Override
    public void unbind(T holder) {
        // Nulling every field drops the holder's references to the row's views.
        holder.mVipDayTv = null;
        holder.mPriceTv = null;
        holder.mOriginPriceTv = null;
        holder.mDiscountTv = null;
        holder.mDateTv = null;
        holder.mCheckIv = null;
    }
}
