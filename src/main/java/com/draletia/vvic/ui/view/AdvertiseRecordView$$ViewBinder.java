/*
 * Wires an AdvertiseRecordView's seven view fields to the views in its inflated record layout, and
 * releases them again. bind runs after inflation, and unbind clears the same fields.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class AdvertiseRecordView$$ViewBinder<T extends AdvertiseRecordView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each field is looked up by id in source. findRequiredView fails with an error naming the
        // field if the id is absent, and castView converts the view to the field's declared type.
        target.mNameTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
        target.mGiftTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_gift, "field 'mGiftTv'"), R.id.tv_gift, "field 'mGiftTv'");
        target.mPriceTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
        target.mDateTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'"), R.id.tv_date, "field 'mDateTv'");
        target.mDiscountTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_discount, "field 'mDiscountTv'"), R.id.tv_discount, "field 'mDiscountTv'");
        target.mNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'");
        target.mNumLayout = finder.castView((View) finder.findRequiredView(source, R.id.ll_num, "field 'mNumLayout'"), R.id.ll_num, "field 'mNumLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the view references, so setRecordData or setNumLayOut called
        // afterwards would hit null fields.
        target.mNameTv = null;
        target.mGiftTv = null;
        target.mPriceTv = null;
        target.mDateTv = null;
        target.mDiscountTv = null;
        target.mNumTv = null;
        target.mNumLayout = null;
    }
}
