/*
 * Wires the activity's views and click handlers once its layout is set. Each id is looked up in
 * source, cast where a field needs a specific type, and assigned to the field. The three tab views
 * and the proxy-order button get debounced click listeners that call back into the target. unbind
 * later clears the fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopProxyOrderActivity$$ViewBinder<T extends ShopProxyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Bind view to field 'mTitleBar'
    view = (View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar)finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    
    // Bind view to field 'noScrollViewPager'
    view = (View) finder.findRequiredView(source, R.id.no_scroll_viewpager, "field 'noScrollViewPager'");
    target.noScrollViewPager = (ViewPager2)finder.castView(view, R.id.no_scroll_viewpager, "field 'noScrollViewPager'");
    
    // Bind listener to method 'onTabClick'
    view = (View) finder.findRequiredView(source, R.id.tv_tab_order_all, "method 'onTabClick'");
    // All three tab listeners go to the same onTabClick, which tells the tabs apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_tab_order_paid, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    // The view list built below keeps the order all, paid, unpaid, and selectTab relies on that
    // order to match positions 0, 1 and 2.
    view = (View) finder.findRequiredView(source, R.id.tv_tab_order_unpaid, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onTabClick(clicked);
      }
    });
    
    // Bind listener to method 'toProxyOrder'
    view = (View) finder.findRequiredView(source, R.id.tv_proxy_order, "method 'toProxyOrder'");
    // DebouncingOnClickListener drops repeat clicks that arrive in a quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toProxyOrder();
      }
    });
    
    // Bind view list to field 'mTabViewList'
    target.mTabViewList = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_tab_order_all, "field 'mTabViewList'")
      , (TextView) finder.findRequiredView(source, R.id.tv_tab_order_paid, "field 'mTabViewList'")
      , (TextView) finder.findRequiredView(source, R.id.tv_tab_order_unpaid, "field 'mTabViewList'")
    );
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mTitleBar = null;
    target.noScrollViewPager = null;
    target.mTabViewList = null;
  }
}
