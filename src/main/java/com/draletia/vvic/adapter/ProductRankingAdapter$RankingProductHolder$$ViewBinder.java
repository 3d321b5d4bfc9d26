/*
 * Sets and clears the three views of a RankingProductHolder: the ranking product view, the square
 * rank badge layout and its number text. Each is found by id in the source and cast to the field's
 * type, and the ending divider binder extends this class and calls it first.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductRankingAdapter$RankingProductHolder$$ViewBinder<T extends ProductRankingAdapter.RankingProductHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // The quoted field description goes with the id, so a lookup or cast failure can name the
    // field it was meant for.
    view = finder.findRequiredView(source, R.id.view_ranking_product, "field 'mRankingProductView'");
    target.mRankingProductView = finder.castView(view, R.id.view_ranking_product, "field 'mRankingProductView'");
    view = finder.findRequiredView(source, R.id.rl_top_num, "field 'mTopNumLayout'");
    target.mTopNumLayout = finder.castView(view, R.id.rl_top_num, "field 'mTopNumLayout'");
    view = finder.findRequiredView(source, R.id.tv_top_num, "field 'mTopNumTv'");
    target.mTopNumTv = finder.castView(view, R.id.tv_top_num, "field 'mTopNumTv'");
  }

  @Override
  public void unbind(T target) {
    target.mRankingProductView = null;
    target.mTopNumLayout = null;
    target.mTopNumTv = null;
  }
}
