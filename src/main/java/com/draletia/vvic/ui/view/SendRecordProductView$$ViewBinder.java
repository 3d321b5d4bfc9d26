/*
 * Implements ButterKnife's ViewBinder for SendRecordProductView. bind looks up each of the five
 * required children by id in source, casts it and stores it in the matching field. unbind sets the
 * same five fields back to null. findRequiredView fails when an id is missing, so the layout must
 * contain every one of these ids.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SendRecordProductView$$ViewBinder<T extends SendRecordProductView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mImageView = finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'"), R.id.iv_img, "field 'mImageView'");
        target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        target.mNumTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'");
        target.mColorSizeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'"), R.id.tv_color_size, "field 'mColorSizeTv'");
        target.tvReturnOrder = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_order, "field 'tvReturnOrder'"), R.id.tv_return_order, "field 'tvReturnOrder'");
    }

    /**
     * Clears each field assigned in bind so the target stops referencing its child views.
     */
    @Override
    public void unbind(T target) {
        target.mImageView = null;
        target.mTitleTv = null;
        target.mNumTv = null;
        target.mColorSizeTv = null;
        target.tvReturnOrder = null;
    }
}
