/*
 * Fills and clears the twelve view fields of a ShopSendSettingAdapter.Holder by resource id, in
 * the form ButterKnife uses for a generated binder. ButterKnife.bind on a holder finds this class
 * by its name and calls bind with the holder's item view as the source; unbind sets the same
 * fields back to null. Field names and ids here must stay in step with the @Bind annotations in
 * the holder.
 */
package com.draletia.vvic.activity.shopsend;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendSettingAdapter$Holder$$ViewBinder<T extends ShopSendSettingAdapter.Holder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with a message naming the field when the id is absent from the
        // inflated row. castView then converts the view to the field's declared type.
        target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
        target.mDescTv = finder.castView(finder.findRequiredView(source, R.id.tv_desc, "field 'mDescTv'"), R.id.tv_desc, "field 'mDescTv'");
        target.mSupportTv = finder.castView(finder.findRequiredView(source, R.id.tv_support, "field 'mSupportTv'"), R.id.tv_support, "field 'mSupportTv'");
        target.mSelectIv = finder.castView(finder.findRequiredView(source, R.id.iv_select, "field 'mSelectIv'"), R.id.iv_select, "field 'mSelectIv'");
        target.mNoSelectIv = finder.castView(finder.findRequiredView(source, R.id.iv_no_select, "field 'mNoSelectIv'"), R.id.iv_no_select, "field 'mNoSelectIv'");
        target.mLayoutTips = finder.castView(finder.findRequiredView(source, R.id.ll_tips, "field 'mLayoutTips'"), R.id.ll_tips, "field 'mLayoutTips'");
        target.mTipsIv = finder.castView(finder.findRequiredView(source, R.id.iv_tips, "field 'mTipsIv'"), R.id.iv_tips, "field 'mTipsIv'");
        target.mTipTv = finder.castView(finder.findRequiredView(source, R.id.tv_tips, "field 'mTipTv'"), R.id.tv_tips, "field 'mTipTv'");
        // The two divider lines are plain View fields, so they need no cast.
        target.mViewLineTop = finder.findRequiredView(source, R.id.view_line_top, "field 'mViewLineTop'");
        target.mViewLineBottom = finder.findRequiredView(source, R.id.view_line_bottom, "field 'mViewLineBottom'");
        target.mLayoutSupport = finder.castView(finder.findRequiredView(source, R.id.ll_support, "field 'mLayoutSupport'"), R.id.ll_support, "field 'mLayoutSupport'");
        target.mLayoutNoSupport = finder.castView(finder.findRequiredView(source, R.id.ll_no_support, "field 'mLayoutNoSupport'"), R.id.ll_no_support, "field 'mLayoutNoSupport'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind, so the holder drops its view references. Any field added
        // to bind needs a matching line here.
        target.mTitleTv = null;
        target.mDescTv = null;
        target.mSupportTv = null;
        target.mSelectIv = null;
        target.mNoSelectIv = null;
        target.mLayoutTips = null;
        target.mTipsIv = null;
        target.mTipTv = null;
        target.mViewLineTop = null;
        target.mViewLineBottom = null;
        target.mLayoutSupport = null;
        target.mLayoutNoSupport = null;
    }
}
