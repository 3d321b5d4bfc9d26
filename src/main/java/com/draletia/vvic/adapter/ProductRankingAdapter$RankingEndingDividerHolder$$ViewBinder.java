/*
 * Fills and clears the extra views of a RankingEndingDividerHolder on top of the ranking product
 * binder. bind runs the parent first, so the ranking view and rank badge are already set. It then
 * finds the view-more text and the no-more row by id and casts them into their fields. unbind does
 * the parent's clearing before nulling its own two fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductRankingAdapter$RankingEndingDividerHolder$$ViewBinder<T extends ProductRankingAdapter.RankingEndingDividerHolder> extends ProductRankingAdapter$RankingProductHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_view_more_ranking_product, "field 'mViewMoreRankingProductTv'");
    target.mViewMoreRankingProductTv = finder.castView(view, R.id.tv_view_more_ranking_product, "field 'mViewMoreRankingProductTv'");
    view = finder.findRequiredView(source, R.id.ll_no_more_product, "field 'mNoMoreRankingProductLayout'");
    target.mNoMoreRankingProductLayout = finder.castView(view, R.id.ll_no_more_product, "field 'mNoMoreRankingProductLayout'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mViewMoreRankingProductTv = null;
    target.mNoMoreRankingProductLayout = null;
  }
}
