/*
 * Connects PurchasedRecommendDialog's views to the dialog. bind looks up the title text and the
 * goods list by id and stores them in the dialog's fields, then routes clicks on the close, back
 * and settlement views to onViewClick; unbind clears the two stored fields. findRequiredView fails
 * with the given description when an id is missing, so the layout must contain all five ids.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class PurchasedRecommendDialog$$ViewBinder<T extends PurchasedRecommendDialog> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'rvGoods'");
    target.rvGoods = finder.castView(view, R.id.rv_goods, "field 'rvGoods'");
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a quick double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_back_detail, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_settlement, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvGoods = null;
  }
}
