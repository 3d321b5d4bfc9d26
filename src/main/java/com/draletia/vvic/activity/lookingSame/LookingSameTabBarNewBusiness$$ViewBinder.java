/*
 * Fills the view fields of a LookingSameTabBarNewBusiness target from a source using ButterKnife's
 * Finder. For each id, the view is looked up as required, cast to the field's type and stored on
 * the target. Fourteen of the sixteen views also get a debouncing click listener that forwards the
 * clicked view to target.onTabClick, which tells them apart by id. unbind sets all sixteen fields
 * back to null.
 */
package com.draletia.vvic.activity.lookingSame;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.popupFilter.PopupFilterView;
import com.draletia.vvic.R;

/**
 * The generic T lets this binder fill any subclass of the tab bar; because the fields are assigned
 * directly, they must be visible from this package.
 */
public class LookingSameTabBarNewBusiness$$ViewBinder<T extends com.draletia.vvic.activity.lookingSame.LookingSameTabBarNewBusiness> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // This one variable is reused for each lookup, so it holds the current view long enough to
    // attach that view's listener after the cast.
    View view;
    // findRequiredView fails with an error that uses this description when the id is absent from
    // the source, so every id here must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.tv_default_new, "field 'tvDefaultNew' and method 'onTabClick'");
    // castView checks that the view really is a TextView and reports the field description if it
    // is not.
    target.tvDefaultNew = (TextView) finder.castView(view, R.id.tv_default_new, "field 'tvDefaultNew'");
    // ButterKnife's debouncing listener drops a second click that arrives before its posted reset
    // runs, so a quick double tap reaches onTabClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the view itself, because onTabClick switches on v.getId() to pick the action.
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_correlation, "field 'tvCorrelation' and method 'onTabClick'");
    target.tvCorrelation = (TextView) finder.castView(view, R.id.tv_correlation, "field 'tvCorrelation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onTabClick'");
    target.tvNew = (TextView) finder.castView(view, R.id.tv_new, "field 'tvNew'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onTabClick'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onTabClick'");
    target.tvSale = (TextView) finder.castView(view, R.id.tv_sale, "field 'tvSale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter' and method 'onTabClick'");
    target.tvFilter = (TextView) finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // llPopup is bound without a listener; the tab bar only passes it as the anchor to the popups'
    // show calls.
    target.llPopup = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_popup, "field 'llPopup'"), R.id.ll_popup, "field 'llPopup'");
    // The pick-item container is a FrameLayout and is both stored and made clickable.
    view = (View) finder.findRequiredView(source, R.id.fl_pick_item, "field 'flPickItem' and method 'onTabClick'");
    target.flPickItem = (FrameLayout) finder.castView(view, R.id.fl_pick_item, "field 'flPickItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // This marker view gets no click listener; the target only changes its visibility.
    target.viewPickItemFirst = (View) finder.findRequiredView(source, R.id.view_pick_item_first, "field 'viewPickItemFirst'");
    view = (View) finder.findRequiredView(source, R.id.tv_popup_spot_only, "field 'tvPopupSpotOnly' and method 'onTabClick'");
    target.tvPopupSpotOnly = (TextView) finder.castView(view, R.id.tv_popup_spot_only, "field 'tvPopupSpotOnly'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    // The credit and returnable views are cast to PopupFilterView, which is the type the target's
    // helpers take.
    view = (View) finder.findRequiredView(source, R.id.pfv_credit, "field 'pfvCredit' and method 'onTabClick'");
    target.pfvCredit = (PopupFilterView) finder.castView(view, R.id.pfv_credit, "field 'pfvCredit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.pfv_returnable, "field 'pfvReturnable' and method 'onTabClick'");
    target.pfvReturnable = (PopupFilterView) finder.castView(view, R.id.pfv_returnable, "field 'pfvReturnable'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_popup_sp, "field 'tvPopupSp' and method 'onTabClick'");
    target.tvPopupSp = (TextView) finder.castView(view, R.id.tv_popup_sp, "field 'tvPopupSp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_popup_strength, "field 'tvPopupStrength' and method 'onTabClick'");
    target.tvPopupStrength = (TextView) finder.castView(view, R.id.tv_popup_strength, "field 'tvPopupStrength'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice' and method 'onTabClick'");
    target.tvInvoice = (TextView) finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_size_chart, "field 'tvSizeChart' and method 'onTabClick'");
    target.tvSizeChart = (TextView) finder.castView(view, R.id.tv_size_chart, "field 'tvSizeChart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabClick(p0);
      }
    });
  }

  /**
   * Only the sixteen fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.tvDefaultNew = null;
    target.tvCorrelation = null;
    target.tvNew = null;
    target.tvPrice = null;
    target.tvSale = null;
    target.tvFilter = null;
    target.llPopup = null;
    target.flPickItem = null;
    target.viewPickItemFirst = null;
    target.tvPopupSpotOnly = null;
    target.pfvCredit = null;
    target.pfvReturnable = null;
    target.tvPopupSp = null;
    target.tvPopupStrength = null;
    target.tvInvoice = null;
    target.tvSizeChart = null;
  }
}
