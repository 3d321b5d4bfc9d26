/*
 * Binds the new-product panel's mobile toggle and its confirm and clear TextViews by resource id,
 * and nulls them on unbind.
 */
package com.draletia.vvic.business;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;
import com.draletia.vvic.ui.view.NewStyleFilterSpamLayout;

public class NewProductFilterBusiness$$ViewBinder<T extends NewProductFilterBusiness> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is located with findRequiredView and cast into its field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_mobile_captured, "field 'nsfsMobileCaptured'");
    target.nsfsMobileCaptured = finder.castView(view, R.id.layout_mobile_captured, "field 'nsfsMobileCaptured'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'confirmTv'");
    target.confirmTv = finder.castView(view, R.id.tv_confirm, "field 'confirmTv'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'clearTv'");
    target.clearTv = finder.castView(view, R.id.tv_clear, "field 'clearTv'");
  }

  /**
   * Drops all three view references.
   */
  @Override
  public void unbind(T target) {
    target.nsfsMobileCaptured = null;
    target.confirmTv = null;
    target.clearTv = null;
  }
}
