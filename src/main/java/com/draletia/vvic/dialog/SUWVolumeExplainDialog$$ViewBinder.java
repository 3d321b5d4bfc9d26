/*
 * Sets debounced click listeners on the back icon and the back-to-edit text of
 * SUWVolumeExplainDialog, both calling onViewClick. No views are stored in fields, so unbind has
 * nothing to clear.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SUWVolumeExplainDialog$$ViewBinder<T extends SUWVolumeExplainDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void unbind(T target) {
  }

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both ids must exist in the layout, or findRequiredView fails with this description.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_edit, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }
}
