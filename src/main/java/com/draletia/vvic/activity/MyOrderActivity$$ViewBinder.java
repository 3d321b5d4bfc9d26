/*
 * Connects MyOrderActivity's fields and click handling to the views found through a ButterKnife
 * finder. bind looks up each required view by id and casts it into the title bar, filter menu,
 * filter icon and filter text fields and the eight-entry tab list. It also gives the filter text
 * and every tab text a debounced click listener, and each of those listeners calls orderTabClick
 * with the clicked view. unbind sets those same fields back to null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds the view found most recently, so one lookup can be both cast into a field and given a
    // listener.
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted text names the
    // field or method in that error.
    target.mTitleBar = finder.castView(view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mFilterMenuLayout = finder.castView(view = finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'"), R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mFilterIv = finder.castView(view = finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'"), R.id.iv_filter, "field 'mFilterIv'");
    // tv_filter is both a field and a click target, so this single lookup feeds the cast and the
    // listener below.
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv' and method 'orderTabClick'");
    target.mFilterTv = finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, then forwards the view to orderTabClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });

    // The tab views are looked up here only to attach listeners, and the same ids are looked up
    // again when the list is built below.
    view = finder.findRequiredView(source, R.id.tv_order_all, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_payment, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_get, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_delivery, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_to_evaluate, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_return, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order_returning, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_part_send, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.orderTabClick(view);
      }
    });
    // The list order matches the tab constants 1 to 8, so tab n sits at index n - 1; for example,
    // tv_order_delivery at index 3 is TAB_DELIVERY (4).
    target.mTabTextViewList = ButterKnife.Finder.listOf(new TextView[] {
        (TextView) finder.findRequiredView(source, R.id.tv_order_all, "field 'mTabTextViewList'"),
        (TextView) finder.findRequiredView(source, R.id.tv_order_payment, "field 'mTabTextViewList'"),
        (TextView) finder.findRequiredView(source, R.id.tv_order_get, "field 'mTabTextViewList'"),
        (TextView) finder.findRequiredView(source, R.id.tv_order_delivery, "field 'mTabTextViewList'"),
        (TextView) finder.findRequiredView(source, R.id.tv_to_evaluate, "field 'mTabTextViewList'"),
        (TextView) finder.findRequiredView(source, R.id.tv_order_return, "field 'mTabTextViewList'"),
        (TextView) finder.findRequiredView(source, R.id.tv_order_returning, "field 'mTabTextViewList'"),
        (TextView) finder.findRequiredView(source, R.id.tv_part_send, "field 'mTabTextViewList'")});
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views.
    target.mTitleBar = null;
    target.mFilterMenuLayout = null;
    target.mFilterIv = null;
    target.mFilterTv = null;
    target.mTabTextViewList = null;
  }
}
