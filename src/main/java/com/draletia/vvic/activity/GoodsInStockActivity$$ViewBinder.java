/*
 * Binds the views of GoodsInStockActivity from its layout into its fields and routes clicks on the
 * two tab texts and the back button to onViewClick; unbind clears the same fields. Each lookup
 * uses findRequiredView, so a missing id fails binding with the quoted field description instead
 * of leaving a null field.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.appbar.AppBarLayout;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class GoodsInStockActivity$$ViewBinder<T extends GoodsInStockActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.appbar_Layout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appbar_Layout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.cl_banner_layout, "field 'clBannerLayout'");
    // cl_banner_layout is stored without a cast because the target field is a plain View.
    target.clBannerLayout = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.view_page, "field 'viewPage'");
    target.viewPage = finder.castView(view, R.id.view_page, "field 'viewPage'");
    view = finder.findRequiredView(source, R.id.tv_tab_favorite, "field 'tvTabFavorite' and method 'onViewClick'");
    target.tvTabFavorite = finder.castView(view, R.id.tv_tab_favorite, "field 'tvTabFavorite'");
    // DebouncingOnClickListener drops clicks that follow too quickly after an accepted one, so
    // rapid taps reach onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_recommend, "field 'tvTabRecommend' and method 'onViewClick'");
    target.tvTabRecommend = finder.castView(view, R.id.tv_tab_recommend, "field 'tvTabRecommend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    // The back button is looked up only to attach its click listener; no field receives it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  /**
   * Only the fields are set to null; listeners already attached to the views stay in place.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.appBarLayout = null;
    target.clBannerLayout = null;
    target.mTitleBar = null;
    target.viewPage = null;
    target.tvTabFavorite = null;
    target.tvTabRecommend = null;
  }
}
