/*
 * Binds MaterialEditView's title, material label and content edit field to tv_title, tv_material
 * and et_content in the source, failing if any of them is missing. unbind sets all three fields
 * back to null.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MaterialEditView$$ViewBinder<T extends MaterialEditView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The views are looked up in field order, and the first missing one stops the bind.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_material, "field 'tvMaterial'");
    target.tvMaterial = finder.castView(view, R.id.tv_material, "field 'tvMaterial'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvMaterial = null;
    target.etContent = null;
  }
}
