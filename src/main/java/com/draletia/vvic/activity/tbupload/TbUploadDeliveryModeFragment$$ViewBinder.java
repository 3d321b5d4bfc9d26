/*
 * Binds the delivery-mode fragment. The info list is found by id and stored on the target, and
 * back, cancel and confirm each get a debounced click listener that calls the target's onViewClick
 * with the clicked view. unbind nulls only mInfoRv, the one view kept in a field.
 */
package com.draletia.vvic.activity.tbupload;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TbUploadDeliveryModeFragment$$ViewBinder<T extends TbUploadDeliveryModeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required, so a layout missing rv_info or any of the three button ids makes
    // binding fail with the quoted description.
    view = finder.findRequiredView(source, R.id.rv_info, "field 'mInfoRv'");
    target.mInfoRv = finder.castView(view, R.id.rv_info, "field 'mInfoRv'");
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
    target.mInfoRv = null;
  }
}
