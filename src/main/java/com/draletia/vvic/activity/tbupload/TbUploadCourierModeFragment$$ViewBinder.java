/*
 * Wires the courier-mode fragment's views from a layout source. The list view is found and stored
 * on the target, and back, cancel and confirm each get a click listener that forwards the clicked
 * view to the target's onViewClick. unbind clears only the stored list reference, because the
 * buttons are never kept in fields.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadCourierModeFragment$$ViewBinder<T extends TbUploadCourierModeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description in its message when the id is absent, so
    // a layout lacking any of these four ids cannot be bound.
    view = finder.findRequiredView(source, R.id.rv_courier_mode, "field 'mCourierModeRv'");
    target.mCourierModeRv = finder.castView(view, R.id.rv_courier_mode, "field 'mCourierModeRv'");
    view = finder.findRequiredView(source, R.id.tv_back_left, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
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

  @Override
  public void unbind(T target) {
    target.mCourierModeRv = null;
  }
}
