/*
 * Connects four views in the fragment's layout to FocusNewFragment.onClickAction, each through its
 * own DebouncingOnClickListener, so that quick repeat taps are filtered before they reach the
 * fragment.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class FocusNewFragment$$ViewBinder<T extends FocusNewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text names the
    // bound method in that error. The local variable is reused for all four lookups.
    view = finder.findRequiredView(source, R.id.ll_time_filter, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_market_filter, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date_bg, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.pfv_distribute, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickAction(clickedView);
      }
    });
  }

  /**
   * Nothing to release here, because bind only sets listeners and stores no views on the target.
   */
  @Override public void unbind(T target) {
  }
}
