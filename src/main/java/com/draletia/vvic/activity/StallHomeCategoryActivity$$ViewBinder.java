/*
 * Generated ButterKnife binder for StallHomeCategoryActivity: bind finds the container, state view
 * and title bar in the source by id and casts them into the activity's fields, then routes clicks
 * on the rl_all view to allProduct, and unbind clears the three fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class StallHomeCategoryActivity$$ViewBinder<T extends StallHomeCategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, so the layout must contain all four ids for
    // binding to succeed.
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mContainerLayout'");
    target.mContainerLayout = finder.castView(view, R.id.ll_container, "field 'mContainerLayout'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_all, "method 'allProduct'");
    // The debouncing listener ignores a repeat click that comes before its re-enable runs on the
    // main thread, so a quick double tap calls allProduct once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allProduct();
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are cleared, and the click listener set in bind stays on the rl_all
    // view.
    target.mContainerLayout = null;
    target.mVVICStateView = null;
    target.mTitleBar = null;
  }
}
