/*
 * Connects the three date wheels and the two action buttons of StandardDataSelectDialog to its
 * fields and its click handler once ButterKnife.bind runs. Each lookup goes through
 * findRequiredView, which fails with the quoted description if the id is not in the inflated
 * layout, and castView then casts the view to the field type.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.wheelview.WheelView;
import com.draletia.vvic.R;

public class StandardDataSelectDialog$$ViewBinder<T extends StandardDataSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.options1,"field 'levelWV1'");
    target.levelWV1 = (WheelView) finder.castView(view, R.id.options1,"field 'levelWV1'");
    view = (View) finder.findRequiredView(source, R.id.options2,"field 'levelWV2'");
    target.levelWV2 = (WheelView) finder.castView(view, R.id.options2,"field 'levelWV2'");
    view = (View) finder.findRequiredView(source, R.id.options3,"field 'levelWV3'");
    target.levelWV3 = (WheelView) finder.castView(view, R.id.options3,"field 'levelWV3'");
    // The clear and confirm buttons both call the same onViewClick, which tells them apart by view
    // id. DebouncingOnClickListener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onViewClick'");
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
   * Only the wheel fields are cleared. The button listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.levelWV1 = null;
    target.levelWV2 = null;
    target.levelWV3 = null;
  }
}
