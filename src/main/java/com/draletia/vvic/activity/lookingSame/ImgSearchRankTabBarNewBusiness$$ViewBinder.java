/*
 * ButterKnife binder that finds five required views in the source, stores them in the target's
 * package-visible TextView fields, and sends each view's clicks to the target's single onTabClick
 * handler. bind must run before the target reads those fields, and unbind only drops the field
 * references.
 */
package com.draletia.vvic.activity.lookingSame;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ImgSearchRankTabBarNewBusiness$$ViewBinder<T extends ImgSearchRankTabBarNewBusiness> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so the
    // layout must contain all five views.
    view = finder.findRequiredView(source, R.id.tv_default_new, "field 'tvDefaultNew' and method 'onTabClick'");
    target.tvDefaultNew = finder.castView(view, R.id.tv_default_new, "field 'tvDefaultNew'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap gives one onTabClick
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onTabClick'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onTabClick'");
    target.tvSale = finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_in_stock_only, "field 'tvGoodsInStockOnly' and method 'onTabClick'");
    target.tvGoodsInStockOnly = finder.castView(view, R.id.tv_goods_in_stock_only, "field 'tvGoodsInStockOnly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onTabClick'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTabClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvDefaultNew = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.tvGoodsInStockOnly = null;
    target.tvFilter = null;
  }
}
