/*
 * Connects a ShopCenterSaleDataHelper to its layout through ButterKnife. bind looks up ten
 * required views and gives each a debouncing click listener: the first four route to onTabClick
 * and the other six to onViewClick. It then fills columnarTabs with the three sale tab TextViews.
 * unbind clears only columnarTabs, so the click listeners stay on the views.
 */
package com.draletia.vvic.helper;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopCenterSaleDataHelper$$ViewBinder<T extends com.draletia.vvic.helper.ShopCenterSaleDataHelper> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if source has no view with this id, and the quoted text names the
    // target member in that error.
    view = finder.findRequiredView(source, R.id.tv_sale_all_df, "method 'onTabClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // dispatched, so a quick double tap reaches onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale_vvic_df, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale_shop_df, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    // This row is not in columnarTabs but shares the tab handler, which gets the clicked view as
    // its argument and can tell it apart from the three tabs.
    view = finder.findRequiredView(source, R.id.ll_update_style_info, "method 'onTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabClick(v);
      }
    });
    // The six views from here on share onViewClick, each passing itself as the argument.
    view = finder.findRequiredView(source, R.id.tv_select_dimension, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_train_custom, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_package_custom, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_pay_time, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_member_info, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_line_mb_category_average, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The list order is all, vvic, shop, so index 0 is tv_sale_all_df. These three views also keep
    // the click listeners set above.
    target.columnarTabs = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_sale_all_df, "field 'columnarTabs'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_sale_vvic_df, "field 'columnarTabs'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_sale_shop_df, "field 'columnarTabs'"));
  }

  @Override
  public void unbind(T target) {
    // Only the list reference is cleared. The anonymous listeners set in bind remain on the views
    // and still capture target.
    target.columnarTabs = null;
  }
}
