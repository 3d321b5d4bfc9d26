/*
 * Wires LookingSameTabBarBusiness to its layout. bind stores the filter text and the price icon,
 * and routes clicks on the four tab containers and on the filter area to onTabClick. It also fills
 * three lists whose order (default, price, sale, new) must match the TAB_ index constants, because
 * updateTabs pairs list position i with tab index i. unbind clears every field that bind set.
 */
package com.draletia.vvic.business;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class LookingSameTabBarBusiness$$ViewBinder<T extends LookingSameTabBarBusiness> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'");
    target.mFilterTv = finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'mPriceIv'");
    target.mPriceIv = finder.castView(view, R.id.iv_price, "field 'mPriceIv'");
    view = finder.findRequiredView(source, R.id.rl_default, "method 'onTabClick'");
    // Clicks pass through ButterKnife's debouncing listener, which ignores a click that follows
    // another too closely, before they reach onTabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_new, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sale, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The filter area gets a click handler but no field. onTabClick hands this click to the
    // listener's onFilterClick.
    view = finder.findRequiredView(source, R.id.ll_filter, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The tab containers are looked up a second time because they already received click handlers
    // above. Each list fails if any of its four ids is missing.
    target.mTabViews = ButterKnife.Finder.listOf(
        finder.findRequiredView(source, R.id.rl_default, "field 'mTabViews'"), 
        finder.findRequiredView(source, R.id.rl_price, "field 'mTabViews'"), 
        finder.findRequiredView(source, R.id.rl_sale, "field 'mTabViews'"), 
        finder.findRequiredView(source, R.id.rl_new, "field 'mTabViews'")
    );
    target.mTabTextViews = ButterKnife.Finder.listOf(
        finder.findRequiredView(source, R.id.tv_default, "field 'mTabTextViews'"), 
        finder.findRequiredView(source, R.id.tv_price, "field 'mTabTextViews'"), 
        finder.findRequiredView(source, R.id.tv_sale, "field 'mTabTextViews'"), 
        finder.findRequiredView(source, R.id.tv_new, "field 'mTabTextViews'")
    );
    target.mTabDividerViews = ButterKnife.Finder.listOf(
        finder.findRequiredView(source, R.id.view_default, "field 'mTabDividerViews'"), 
        finder.findRequiredView(source, R.id.view_price, "field 'mTabDividerViews'"), 
        finder.findRequiredView(source, R.id.view_sale, "field 'mTabDividerViews'"), 
        finder.findRequiredView(source, R.id.view_new, "field 'mTabDividerViews'")
    );
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners set on the views stay attached and still
    // reference the target.
    target.mFilterTv = null;
    target.mPriceIv = null;
    target.mTabViews = null;
    target.mTabTextViews = null;
    target.mTabDividerViews = null;
  }
}
