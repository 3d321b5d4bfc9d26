/*
 * Links the success page's title bar to its field by id and sends taps on the back-home button to
 * the page's onViewClick through a debouncing listener; both ids must be present in the layout.
 * unbind clears only the title bar, the one stored view.
 */
package com.draletia.vvic.activity.accabout;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AccAboutCancellationSuccessActivity$$ViewBinder<T extends AccAboutCancellationSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_back_home, "method 'onViewClick'");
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
  }
}
