/*
 * Binds the eight view fields of ReturnRecordProductView to views found by id in the given source,
 * and clears them again. bind looks up each id with findRequiredView and casts the result to the
 * field's type, so a layout without one of these ids fails at bind time rather than at first use.
 * unbind sets every field back to null. bind must run before the target reads any of these fields.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ReturnRecordProductView$$ViewBinder<T extends com.draletia.vvic.ui.view.ReturnRecordProductView>
        implements ButterKnife.ViewBinder<T> {
    /**
     * The quoted field name in each call is only a description for ButterKnife's error message
     * when the view is missing or of the wrong type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
        target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
        target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
        target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
        view = finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
        target.mColorSizeTv = finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
        view = finder.findRequiredView(source, R.id.tv_to_use_quota, "field 'mToUseQuotaTv'");
        target.mToUseQuotaTv = finder.castView(view, R.id.tv_to_use_quota, "field 'mToUseQuotaTv'");
        view = finder.findRequiredView(source, R.id.tv_used_quota, "field 'mUsedQuotaTv'");
        target.mUsedQuotaTv = finder.castView(view, R.id.tv_used_quota, "field 'mUsedQuotaTv'");
        view = finder.findRequiredView(source, R.id.tv_prohibit_use_quota, "field 'mProhibitUseQuotaTv'");
        target.mProhibitUseQuotaTv = finder.castView(view, R.id.tv_prohibit_use_quota, "field 'mProhibitUseQuotaTv'");
        view = finder.findRequiredView(source, R.id.tv_applied_return, "field 'tvAppliedReturn'");
        target.tvAppliedReturn = finder.castView(view, R.id.tv_applied_return, "field 'tvAppliedReturn'");
    }

    /**
     * Nulls exactly the fields bind assigned; bind installs no listeners here, so there is nothing
     * else to undo.
     */
    @Override public void unbind(T target) {
        target.mImageView = null;
        target.mTitleTv = null;
        target.mNumTv = null;
        target.mColorSizeTv = null;
        target.mToUseQuotaTv = null;
        target.mUsedQuotaTv = null;
        target.mProhibitUseQuotaTv = null;
        target.tvAppliedReturn = null;
    }
}
