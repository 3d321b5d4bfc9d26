/*
 * Connects the application list and the cancel and confirm buttons of
 * UploadTbChooseApplicationDialog to its field and its click handler. A missing id makes the
 * required lookup fail with the quoted description.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class UploadTbChooseApplicationDialog$$ViewBinder<T extends UploadTbChooseApplicationDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.rv_application,"field 'rvApplication'");
    target.rvApplication = (RecyclerView) finder.castView(view, R.id.rv_application,"field 'rvApplication'");
    // Both buttons route to one onViewClick, which branches on view id. Repeat taps are debounced.
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  /**
   * Only rvApplication is cleared, and the listeners remain on the buttons.
   */
  @Override
  public void unbind(T target) {
    target.rvApplication = null;
  }
}
