/*
 * Connects AccAboutConditionCheckActivity's title bar and condition list fields to the layout and
 * gives the cancellation view a debounced listener that calls onViewClick.
 */
package com.draletia.vvic.activity.accabout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AccAboutConditionCheckActivity$$ViewBinder<T extends AccAboutConditionCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_condition, "field 'rvCondition'");
    target.rvCondition = finder.castView(view, R.id.rv_condition, "field 'rvCondition'");
    // This view gets only a click listener and no field, so unbind has nothing to clear for it;
    // findRequiredView still throws if the id is missing.
    view = finder.findRequiredView(source, R.id.tv_cancellation, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.rvCondition = null;
  }
}
