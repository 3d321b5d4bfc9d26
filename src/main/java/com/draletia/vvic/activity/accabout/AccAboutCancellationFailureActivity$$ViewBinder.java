/*
 * Links the failure page's title bar and two reason text views to its fields by id, and sends taps
 * on the back-to-settings button to the page's onViewClick. findRequiredView fails when an id is
 * absent, so the layout must contain all four ids. unbind clears the three view fields but leaves
 * the button's click listener in place.
 */
package com.draletia.vvic.activity.accabout;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AccAboutCancellationFailureActivity$$ViewBinder<T extends AccAboutCancellationFailureActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_reason_title, "field 'mReasonTitleTv'");
    target.mReasonTitleTv = finder.castView(view, R.id.tv_reason_title, "field 'mReasonTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_reason_message, "field 'mReasonMessageTv'");
    target.mReasonMessageTv = finder.castView(view, R.id.tv_reason_message, "field 'mReasonMessageTv'");
    view = finder.findRequiredView(source, R.id.tv_back_acc_setting, "method 'onViewClick'");
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // handled, so a quick double tap does not run the close twice.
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
    target.mReasonTitleTv = null;
    target.mReasonMessageTv = null;
  }
}
