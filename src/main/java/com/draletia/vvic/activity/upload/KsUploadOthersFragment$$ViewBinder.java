/*
 * Connects the fragment's three setting rows (delivery fee, service and limit) to its single
 * click(View) method, each through a debouncing listener, so the fragment's switch on view id
 * decides what each tap does. findRequiredView is used for every row, so a layout that lacks any
 * of these ids fails at bind time rather than leaving a row without a handler.
 */
package com.draletia.vvic.activity.upload;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class KsUploadOthersFragment$$ViewBinder<T extends KsUploadOthersFragment> implements ButterKnife.ViewBinder<T> {
  public KsUploadOthersFragment$$ViewBinder() {
  }

  public void bind(ButterKnife.Finder finder, final T fragment, Object source) {
    ((View)finder.findRequiredView(source, R.id.rl_delivery_fee, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        fragment.click(p0);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_service, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        fragment.click(p0);
      }
    });
    ((View)finder.findRequiredView(source, R.id.rl_limit, "method 'click'")).setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        fragment.click(p0);
      }
    });
  }

  /**
   * Nothing to release here, because bind stores no views on the fragment and only attaches
   * listeners.
   */
  public void unbind(T target) {
  }
}
