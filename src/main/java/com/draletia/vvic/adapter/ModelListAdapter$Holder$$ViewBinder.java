/*
 * Fills the two view fields of a model-list row holder from its inflated layout. bind looks up
 * each required id and casts it into the matching field, and unbind sets both fields back to null
 * so the holder no longer points at the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ModelListAdapter$Holder$$ViewBinder<T extends ModelListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field text when the id is missing, so the row layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.iv_model_pic, "field 'mModelPicIv'");
    target.mModelPicIv = finder.castView(view, R.id.iv_model_pic, "field 'mModelPicIv'");
    view = finder.findRequiredView(source, R.id.tv_model_name, "field 'mModelNameTv'");
    target.mModelNameTv = finder.castView(view, R.id.tv_model_name, "field 'mModelNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.mModelPicIv = null;
    target.mModelNameTv = null;
  }
}
