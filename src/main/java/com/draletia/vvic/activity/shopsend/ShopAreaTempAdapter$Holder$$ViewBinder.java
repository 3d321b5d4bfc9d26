/*
 * Connects the ten TextView fields of a ShopAreaTempAdapter.Holder to the views with matching ids
 * in its row, and clears them again. bind looks up each id in source through the Finder, casts the
 * view and stores it on the target. The description string names the field for the failure
 * message. unbind sets the same fields to null, so a holder must be bound again before its views
 * are used.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopAreaTempAdapter$Holder$$ViewBinder<T extends ShopAreaTempAdapter.Holder> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line finds a required view by id, casts it to TextView and assigns it.
        // findRequiredView throws when the id is absent, so the row layout must contain all ten
        // ids.
        target.mTempTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_temp_title, "field 'mTempTitleTv'"), R.id.tv_temp_title, "field 'mTempTitleTv'");
        target.mAreaTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_area, "field 'mAreaTv'"), R.id.tv_area, "field 'mAreaTv'");
        target.mFirstWeightTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_weight_title, "field 'mFirstWeightTitleTv'"), R.id.tv_first_weight_title, "field 'mFirstWeightTitleTv'");
        target.mFirstWeightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_weight, "field 'mFirstWeightTv'"), R.id.tv_first_weight, "field 'mFirstWeightTv'");
        target.mContinueWeightTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_continue_weight_title, "field 'mContinueWeightTitleTv'"), R.id.tv_continue_weight_title, "field 'mContinueWeightTitleTv'");
        target.mContinueWeightTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_continue_weight, "field 'mContinueWeightTv'"), R.id.tv_continue_weight, "field 'mContinueWeightTv'");
        target.mFirstPriceTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_price_title, "field 'mFirstPriceTitleTv'"), R.id.tv_first_price_title, "field 'mFirstPriceTitleTv'");
        target.mFirstPriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_first_price, "field 'mFirstPriceTv'"), R.id.tv_first_price, "field 'mFirstPriceTv'");
        target.mContinuePriceTitleTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_continue_price_title, "field 'mContinuePriceTitleTv'"), R.id.tv_continue_price_title, "field 'mContinuePriceTitleTv'");
        target.mContinuePriceTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_continue_price, "field 'mContinuePriceTv'"), R.id.tv_continue_price, "field 'mContinuePriceTv'");
    }

    @Override
    public void unbind(T target) {
        // Drops the view references. After this call every field here is null, and
        // onBindViewHolder would throw NullPointerException on this holder.
        target.mTempTitleTv = null;
        target.mAreaTv = null;
        target.mFirstWeightTitleTv = null;
        target.mFirstWeightTv = null;
        target.mContinueWeightTitleTv = null;
        target.mContinueWeightTv = null;
        target.mFirstPriceTitleTv = null;
        target.mFirstPriceTv = null;
        target.mContinuePriceTitleTv = null;
        target.mContinuePriceTv = null;
    }
}
