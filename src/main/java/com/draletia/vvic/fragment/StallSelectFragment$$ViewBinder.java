/*
 * Copies the site list and next-step views from StallSelectFragment's inflated layout into its
 * fields on bind, and nulls them on unbind so the fragment holds no view references afterwards.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallSelectFragment$$ViewBinder<T extends StallSelectFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.rv_site, "field 'mSiteRv'");
    target.mSiteRv = finder.castView(view, R.id.rv_site, "field 'mSiteRv'");
    view = finder.findRequiredView(source, R.id.tv_next_step, "field 'mNextStepTv'");
    target.mNextStepTv = finder.castView(view, R.id.tv_next_step, "field 'mNextStepTv'");
  }

  @Override
  public void unbind(T target) {
    target.mSiteRv = null;
    target.mNextStepTv = null;
  }
}
