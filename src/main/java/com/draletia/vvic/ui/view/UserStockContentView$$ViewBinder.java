/*
 * Connects UserStockContentView's time, icon and order-number fields to their views: bind looks up
 * each id as a required view and casts it to TextView or ImageView, and unbind sets all three
 * fields to null so the target no longer holds the views.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class UserStockContentView$$ViewBinder<T extends UserStockContentView> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mTimeTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'"), R.id.tv_time, "field 'mTimeTv'");
        target.mIconIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'mIconIv'"), R.id.iv_icon, "field 'mIconIv'");
        target.mOrderNumTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_order_number, "field 'mOrderNumTv'"), R.id.tv_order_number, "field 'mOrderNumTv'");
    }

    @Override
    public void unbind(T target) {
        target.mTimeTv = null;
        target.mIconIv = null;
        target.mOrderNumTv = null;
    }
}
