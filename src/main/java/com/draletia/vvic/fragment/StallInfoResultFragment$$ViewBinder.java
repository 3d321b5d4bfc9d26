/*
 * Binds StallInfoResultFragment's single result label: bind looks up tv_result_info in source and
 * stores it in tvResultInfo, and unbind clears that reference.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallInfoResultFragment$$ViewBinder<T extends StallInfoResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks tv_result_info, findRequiredView fails with this description.
    view = finder.findRequiredView(source, R.id.tv_result_info, "field 'tvResultInfo'");
    target.tvResultInfo = finder.castView(view, R.id.tv_result_info, "field 'tvResultInfo'");
  }

  @Override public void unbind(T target) {
    target.tvResultInfo = null;
  }
}
