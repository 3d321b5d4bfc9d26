/*
 * Wires a RankingHomeActivity's views by resource id. Six fields are looked up and cast, and the
 * two ranking rows get debounced click listeners that forward to rankingClick. Each lookup is
 * required, so the content view must already hold every id or binding fails. unbind undoes only
 * the field assignments.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.MeasureRecyclerView;
import com.draletia.vvic.R;

public class RankingHomeActivity$$ViewBinder<T extends RankingHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_ad_banner, "field 'rvAdBanner'");
    target.rvAdBanner = (RecyclerView) finder.castView(view, R.id.rv_ad_banner, "field 'rvAdBanner'");
    view = finder.findRequiredView(source, R.id.rv_category, "field 'mCategoryRv'");
    target.mCategoryRv = (MeasureRecyclerView) finder.castView(view, R.id.rv_category, "field 'mCategoryRv'");
    view = finder.findRequiredView(source, R.id.sv, "field 'mScrollView'");
    target.mScrollView = (ScrollView) finder.castView(view, R.id.sv, "field 'mScrollView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // viewClickMask and flAdBanner are declared as plain View, so they are stored without a cast.
    view = finder.findRequiredView(source, R.id.view_click_mask, "field 'viewClickMask'");
    target.viewClickMask = view;
    view = finder.findRequiredView(source, R.id.fl_ad_banner, "field 'flAdBanner'");
    target.flAdBanner = view;
    view = finder.findRequiredView(source, R.id.rl_total_list, "method 'rankingClick'");
    // The debouncing listener suppresses rapid repeat clicks before calling rankingClick, which
    // then picks the action from the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rankingClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_new_stall, "method 'rankingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.rankingClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay on their views.
    target.rvAdBanner = null;
    target.mCategoryRv = null;
    target.mScrollView = null;
    target.mTitleBar = null;
    target.viewClickMask = null;
    target.flAdBanner = null;
  }
}
