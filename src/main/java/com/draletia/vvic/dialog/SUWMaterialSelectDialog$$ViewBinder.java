/*
 * Binds SUWMaterialSelectDialog's close icon, search box and material list into its fields and
 * routes close clicks to onViewClick; unbind clears all three fields. Each lookup fails with the
 * given description when the layout lacks the id.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SUWMaterialSelectDialog$$ViewBinder<T extends SUWMaterialSelectDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClick'");
    target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
    // Debounced, so repeated fast taps on close call onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_material_search, "field 'etMaterialSearch'");
    target.etMaterialSearch = finder.castView(view, R.id.et_material_search, "field 'etMaterialSearch'");
    view = finder.findRequiredView(source, R.id.rv_material, "field 'rvMaterial'");
    target.rvMaterial = finder.castView(view, R.id.rv_material, "field 'rvMaterial'");
  }

  @Override public void unbind(T target) {
    target.ivClose = null;
    target.etMaterialSearch = null;
    target.rvMaterial = null;
  }
}
