/*
 * Connects ProductHolder's image view and seven TextView fields to the product layout by id during
 * ButterKnife.bind, and nulls them on unbind. The holder sets the strike-through paint on the
 * old-price view right after bind, so that field must already be assigned by then.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASBillRecordAdapter$ProductHolder$$ViewBinder<T extends SAASBillRecordAdapter.ProductHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup must find its view; a missing id fails the bind with the quoted field name.
        // castView gives the field its declared type, which is ImageView here.
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_temp, "field 'mTempTv'");
        target.mTempTv = finder.castView(view, R.id.tv_temp, "field 'mTempTv'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
        target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
        view = finder.findRequiredView(source, R.id.tv_size, "field 'mSizeTv'");
        target.mSizeTv = finder.castView(view, R.id.tv_size, "field 'mSizeTv'");
        view = finder.findRequiredView(source, R.id.tv_color, "field 'mColorTv'");
        target.mColorTv = finder.castView(view, R.id.tv_color, "field 'mColorTv'");
        view = finder.findRequiredView(source, R.id.tv_old_price, "field 'mOldPriceTv'");
        target.mOldPriceTv = finder.castView(view, R.id.tv_old_price, "field 'mOldPriceTv'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
        target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
        // The footer binder also uses tv_count, but each lookup searches only the view passed in
        // as source, so the two never collide.
        view = finder.findRequiredView(source, R.id.tv_count, "field 'mCountTv'");
        target.mCountTv = finder.castView(view, R.id.tv_count, "field 'mCountTv'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls every field bound above, so the holder stops referencing its views.
        target.mImageView = null;
        target.mTempTv = null;
        target.mNumTv = null;
        target.mSizeTv = null;
        target.mColorTv = null;
        target.mOldPriceTv = null;
        target.mPriceTv = null;
        target.mCountTv = null;
    }
}
