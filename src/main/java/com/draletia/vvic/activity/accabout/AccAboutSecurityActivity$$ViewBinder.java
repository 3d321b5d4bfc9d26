/*
 * Binds the account-and-security screen's views onto its activity. bind finds the title bar and
 * the change-mobile text view as required views and casts them into the target's fields. It then
 * sends clicks on the change-mobile, change-password and cancellation rows through debouncing
 * listeners to the target's onViewClick. unbind clears only the two fields and leaves the click
 * listeners on the views.
 */
package com.draletia.vvic.activity.accabout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class AccAboutSecurityActivity$$ViewBinder<T extends AccAboutSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_change_mobile, "field 'mChangeMobileTv' and method 'onViewClick'");
    target.mChangeMobileTv = finder.castView(view, R.id.tv_change_mobile, "field 'mChangeMobileTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The change-password and cancellation rows are looked up only to get a listener, and no field
    // holds them. That is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_change_pwd, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancellation_service, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mChangeMobileTv = null;
  }
}
