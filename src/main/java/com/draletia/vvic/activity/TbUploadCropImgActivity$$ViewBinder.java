/*
 * Connects TbUploadCropImgActivity's view fields and its two click handlers to the views of an
 * inflated layout. bind looks up each id in source as a required view, casts it to the field's
 * declared type and assigns it, then wires the confirm and cancel buttons. unbind only clears the
 * eight fields and leaves the listeners on the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.common.gesture.UCropView;
import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TbUploadCropImgActivity$$ViewBinder<T extends TbUploadCropImgActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required, so a missing id stops binding with an error that quotes the
        // field description. Renaming a field or an id means keeping both strings in step.
        target.mCropDescTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_crop_desc, "field 'mCropDescTv'"), R.id.tv_crop_desc, "field 'mCropDescTv'");
        target.mDesc1Tv = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc1, "field 'mDesc1Tv'"), R.id.tv_desc1, "field 'mDesc1Tv'");
        target.mDesc2Tv = finder.castView((View) finder.findRequiredView(source, R.id.tv_desc2, "field 'mDesc2Tv'"), R.id.tv_desc2, "field 'mDesc2Tv'");
        target.mUCropView = finder.castView((View) finder.findRequiredView(source, R.id.ucv, "field 'mUCropView'"), R.id.ucv, "field 'mUCropView'");
        target.mCropLayout = finder.castView((View) finder.findRequiredView(source, R.id.fl_crop, "field 'mCropLayout'"), R.id.fl_crop, "field 'mCropLayout'");
        target.mVVICStateView = finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
        target.mImgDescTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_img_desc_title, "field 'mImgDescTitleTv'"), R.id.tv_img_desc_title, "field 'mImgDescTitleTv'");
        ((View) finder.findRequiredView(source, R.id.tv_confirm, "method 'confirm'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.confirm();
            }
        });
        ((View) finder.findRequiredView(source, R.id.tv_cancel, "method 'cancel'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.cancel();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears the same fields that bind filled; the listeners on tv_confirm and tv_cancel still
        // refer to target.
        target.mCropDescTv = null;
        target.mDesc1Tv = null;
        target.mDesc2Tv = null;
        target.mUCropView = null;
        target.mCropLayout = null;
        target.mVVICStateView = null;
        target.mTitleBar = null;
        target.mImgDescTitleTv = null;
    }
}
