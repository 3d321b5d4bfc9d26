/*
 * Fills and clears the extra views of a MoreRankDividerHolder. bind first lets the parent binder
 * set the title and grid fields. It then finds the header text, check-more row and check-more text
 * by id and casts each into its field. unbind clears the parent's fields, then nulls these three.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ProductRankingAdapter$MoreRankDividerHolder$$ViewBinder<T extends ProductRankingAdapter.MoreRankDividerHolder> extends ProductRankingAdapter$MoreRankHolder$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_header, "field 'tvHeader'");
    target.tvHeader = finder.castView(view, R.id.tv_header, "field 'tvHeader'");
    view = finder.findRequiredView(source, R.id.ll_check_more, "field 'llCheckMore'");
    target.llCheckMore = finder.castView(view, R.id.ll_check_more, "field 'llCheckMore'");
    view = finder.findRequiredView(source, R.id.tv_check_more, "field 'tvCheckMore'");
    target.tvCheckMore = finder.castView(view, R.id.tv_check_more, "field 'tvCheckMore'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Nulled so the holder no longer holds these views once it is unbound.
    target.tvHeader = null;
    target.llCheckMore = null;
    target.tvCheckMore = null;
  }
}
