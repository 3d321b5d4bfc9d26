/*
 * Binds the selector screen's views to its annotated fields and clears them again. bind looks up
 * each of the five views by resource id in the given source, casts it to the field's type and
 * assigns it to the target; the text passed with each lookup names the field if a required view is
 * missing. unbind sets the same five fields back to null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class TbUploadImgSelectorActivity$$ViewBinder<T extends com.draletia.vvic.activity.TbUploadImgSelectorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_image, "field 'mRecyclerView'"), R.id.rv_image, "field 'mRecyclerView'");
        target.mSubmitBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn'"), R.id.btn_submit, "field 'mSubmitBtn'");
        target.mCropBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_to_crop, "field 'mCropBtn'"), R.id.btn_to_crop, "field 'mCropBtn'");
        target.mVVICStateView = (VVICStateView) finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
        target.mTitleBar = (TitleBar) finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references held by the activity, so they must not
        // be used after unbind.
        target.mRecyclerView = null;
        target.mSubmitBtn = null;
        target.mCropBtn = null;
        target.mVVICStateView = null;
        target.mTitleBar = null;
    }
}
