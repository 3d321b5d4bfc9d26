/*
 * Extends the shared row binder with the five views found only in the failure row: the platform
 * text, the reason text and the unshelved, resource-center and re-upload actions. bind runs the
 * base lookups before these, and unbind clears the base fields before these.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class UploadHistoryAdapter$FailureViewHolder$$ViewBinder<T extends UploadHistoryAdapter.FailureViewHolder> extends UploadHistoryAdapter$BaseHistoryViewHolder$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        // Each of these ids must exist in the failure row layout, or the required lookup fails
        // while the holder is being built.
        target.tvPlatform = finder.castView(finder.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform'"), R.id.tv_platform, "field 'tvPlatform'");
        target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
        target.tvUnShelve = finder.castView(finder.findRequiredView(source, R.id.tv_un_shelve, "field 'tvUnShelve'"), R.id.tv_un_shelve, "field 'tvUnShelve'");
        target.tvResCenter = finder.castView(finder.findRequiredView(source, R.id.tv_res_center, "field 'tvResCenter'"), R.id.tv_res_center, "field 'tvResCenter'");
        target.tvReUpload = finder.castView(finder.findRequiredView(source, R.id.tv_re_upload, "field 'tvReUpload'"), R.id.tv_re_upload, "field 'tvReUpload'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.tvPlatform = null;
        target.tvContent = null;
        target.tvUnShelve = null;
        target.tvResCenter = null;
        target.tvReUpload = null;
    }
}
