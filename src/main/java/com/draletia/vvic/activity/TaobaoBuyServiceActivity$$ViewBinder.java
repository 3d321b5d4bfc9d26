/*
 * Binds the buy-service screen's views to the activity. It finds the title bar, icon and name
 * views and casts them into their fields. It stores the five feature views as plain View fields,
 * uncast, and wires the buy button to toBuyService through a debouncing listener. unbind nulls all
 * eight fields but leaves the button's listener in place.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class TaobaoBuyServiceActivity$$ViewBinder<T extends com.draletia.vvic.activity.TaobaoBuyServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_service_icon, "field 'tvServiceIcon'");
    target.tvServiceIcon = finder.castView(view, R.id.tv_service_icon, "field 'tvServiceIcon'");
    view = finder.findRequiredView(source, R.id.tv_service_name, "field 'tvServiceName'");
    target.tvServiceName = finder.castView(view, R.id.tv_service_name, "field 'tvServiceName'");
    // These five fields are declared as View, so the found view is assigned directly with no
    // castView step. The resource id still has to exist, or findRequiredView fails.
    view = finder.findRequiredView(source, R.id.tv_new_service_gong1, "field 'tvNewServiceGong1'");
    target.tvNewServiceGong1 = view;
    view = finder.findRequiredView(source, R.id.tv_new_service_gong2, "field 'tvNewServiceGong2'");
    target.tvNewServiceGong2 = view;
    view = finder.findRequiredView(source, R.id.tv_new_service_gong3, "field 'tvNewServiceGong3'");
    target.tvNewServiceGong3 = view;
    view = finder.findRequiredView(source, R.id.tv_new_service_gong4, "field 'tvNewServiceGong4'");
    target.tvNewServiceGong4 = view;
    view = finder.findRequiredView(source, R.id.tv_new_service_gong5, "field 'tvNewServiceGong5'");
    target.tvNewServiceGong5 = view;
    // The button keeps no field; its listener forwards each click to the activity.
    view = finder.findRequiredView(source, R.id.btn_to_buy, "method 'toBuyService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuyService();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field, matching the eight assignments in bind.
    target.mTitleBar = null;
    target.tvServiceIcon = null;
    target.tvServiceName = null;
    target.tvNewServiceGong1 = null;
    target.tvNewServiceGong2 = null;
    target.tvNewServiceGong3 = null;
    target.tvNewServiceGong4 = null;
    target.tvNewServiceGong5 = null;
  }
}
