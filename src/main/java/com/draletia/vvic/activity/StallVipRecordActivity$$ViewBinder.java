/*
 * Connects the record activity to its layout: bind stores the title bar, attaches one click
 * listener to each of the three tab rows, and gathers the tab underline views and tab labels into
 * two lists; unbind clears the stored fields. Every lookup is required, so a layout without any
 * one of these ids fails at bind time.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

@SuppressWarnings("all")
public class StallVipRecordActivity$$ViewBinder<T extends com.draletia.vvic.activity.StallVipRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.rl_order_all, "method 'orderTabClick'");
    // Each tab row forwards to the same orderTabClick, which tells the tabs apart by the clicked
    // view's id. The debouncing listener drops a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.orderTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_prepare, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.orderTabClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_send, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.orderTabClick(clickedView);
      }
    });
    // List order is all, prepare, send, matching TAB_ALL to TAB_SEND minus one, which is how the
    // activity indexes these lists.
    target.mTabViewList = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.view_order_all, "field 'mTabViewList'"),
        finder.<View>findRequiredView(source, R.id.view_order_prepare, "field 'mTabViewList'"),
        finder.<View>findRequiredView(source, R.id.view_order_send, "field 'mTabViewList'")
    );
    target.mTabTextViewList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_order_all, "field 'mTabTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_order_prepare, "field 'mTabTextViewList'"),
        finder.<TextView>findRequiredView(source, R.id.tv_order_send, "field 'mTabTextViewList'")
    );
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTabViewList = null;
    target.mTabTextViewList = null;
  }
}
