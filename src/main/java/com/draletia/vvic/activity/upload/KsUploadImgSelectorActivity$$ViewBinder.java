/*
 * Binds five views from the selector's layout to its fields by id and clears them again on unbind.
 * Each view is looked up as required and then cast to the field's type. The quoted field name is
 * used only in the error raised when a lookup or cast fails.
 */
package com.draletia.vvic.activity.upload;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class KsUploadImgSelectorActivity$$ViewBinder<T extends KsUploadImgSelectorActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the finder searches for the ids; KsUploadImgSelectorActivity passes itself
   * through ButterKnife.bind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_image, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.rv_image, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.btn_submit, "field 'mSubmitBtn'");
    target.mSubmitBtn = (Button) finder.castView(view, R.id.btn_submit, "field 'mSubmitBtn'");
    view = (View) finder.findRequiredView(source, R.id.btn_to_crop, "field 'mCropBtn'");
    target.mCropBtn = (Button) finder.castView(view, R.id.btn_to_crop, "field 'mCropBtn'");
    view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the view references so the activity no longer holds them after
    // unbind.
    target.mRecyclerView = null;
    target.mSubmitBtn = null;
    target.mCropBtn = null;
    target.mVVICStateView = null;
    target.mTitleBar = null;
  }
}
