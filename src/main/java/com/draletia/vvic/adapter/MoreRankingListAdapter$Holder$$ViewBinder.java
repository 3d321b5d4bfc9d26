package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * Fills the image and title view fields of a ranking-list row holder from its inflated layout.
 * unbind sets both fields back to null.
 */
public class MoreRankingListAdapter$Holder$$ViewBinder<T extends MoreRankingListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each id is required, so the row layout must define both views.
    view = finder.findRequiredView(source, R.id.iv_more_ranking, "field 'mMoreRankingIv'");
    target.mMoreRankingIv = finder.castView(view, R.id.iv_more_ranking, "field 'mMoreRankingIv'");
    view = finder.findRequiredView(source, R.id.tv_more_ranking, "field 'mMoreRankingTv'");
    target.mMoreRankingTv = finder.castView(view, R.id.tv_more_ranking, "field 'mMoreRankingTv'");
  }

  @Override
  public void unbind(T target) {
    target.mMoreRankingIv = null;
    target.mMoreRankingTv = null;
  }
}
