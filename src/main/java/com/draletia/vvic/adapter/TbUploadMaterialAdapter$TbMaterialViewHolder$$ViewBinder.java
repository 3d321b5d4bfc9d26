/*
 * Binds the five views of a material composition row into
 * TbUploadMaterialAdapter.TbMaterialViewHolder: the close icon, the numbered label, the material
 * name, the content input and the unit text. All five are cleared on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadMaterialAdapter$TbMaterialViewHolder$$ViewBinder<T extends TbUploadMaterialAdapter.TbMaterialViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    view = finder.findRequiredView(source, R.id.tv_material_no, "field 'tvMaterialNo'");
    target.tvMaterialNo = finder.castView(view, R.id.tv_material_no, "field 'tvMaterialNo'");
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    // The et_content view is cast to the EditText field that the holder later fits with a text
    // watcher and an input filter.
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
  }

  @Override
  public void unbind(T target) {
    target.ivClose = null;
    target.tvMaterialNo = null;
    target.tvMaterial = null;
    target.etContent = null;
    target.tvUnit = null;
  }
}
