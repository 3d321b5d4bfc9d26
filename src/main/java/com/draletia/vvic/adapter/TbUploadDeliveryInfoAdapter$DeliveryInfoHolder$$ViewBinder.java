/*
 * Binds the display-name text view and the select-flag image view of a delivery option row to the
 * holder's fields by id, casting each to the field's type, and clears both in unbind. Both views
 * are required in the row layout.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadDeliveryInfoAdapter$DeliveryInfoHolder$$ViewBinder<T extends TbUploadDeliveryInfoAdapter.DeliveryInfoHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_display_name, "field 'tvDisplayName'");
    target.tvDisplayName = finder.castView(view, R.id.tv_display_name, "field 'tvDisplayName'");
    view = finder.findRequiredView(source, R.id.iv_select_flag, "field 'ivSelectFlag'");
    target.ivSelectFlag = finder.castView(view, R.id.iv_select_flag, "field 'ivSelectFlag'");
  }

  @Override
  public void unbind(T target) {
    target.tvDisplayName = null;
    target.ivSelectFlag = null;
  }
}
