/*
 * Binds ShopSendActivity's views and tab click handlers from its inflated layout, and clears them
 * again on unbind. bind looks up each required view by id and casts it into the matching field. It
 * wires the four tab rows (all, prepare, send, sent) to orderTabClick. The two tab lists are built
 * in a fixed order so that list index i-1 matches tab constant i in the activity. unbind nulls
 * every field bound here, so the activity must not touch them afterwards.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public class ShopSendActivity$$ViewBinder<T extends ShopSendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field or method in that error.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_order_prepare, "field 'mOrderPrepareTv'");
    target.mOrderPrepareTv = finder.castView(view, R.id.tv_order_prepare, "field 'mOrderPrepareTv'");
    view = finder.findRequiredView(source, R.id.tv_order_send, "field 'mOrderSendTv'");
    target.mOrderSendTv = finder.castView(view, R.id.tv_order_send, "field 'mOrderSendTv'");
    // One lookup serves both the mSentLayout field and its click listener, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.rl_sent, "field 'mSentLayout' and method 'orderTabClick'");
    target.mSentLayout = finder.castView(view, R.id.rl_sent, "field 'mSentLayout'");
    // DebouncingOnClickListener suppresses clicks that follow another one in quick succession, so
    // rapid taps do not stack tab switches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderTabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sent, "field 'mSentTv'");
    target.mSentTv = finder.castView(view, R.id.tv_sent, "field 'mSentTv'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'mBottomLayout'");
    target.mBottomLayout = finder.castView(view, R.id.rl_bottom, "field 'mBottomLayout'");
    view = finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mFilterMenuLayout = finder.castView(view, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    view = finder.findRequiredView(source, R.id.tv_delivery_level, "field 'mDeliveryLevelTv'");
    target.mDeliveryLevelTv = finder.castView(view, R.id.tv_delivery_level, "field 'mDeliveryLevelTv'");
    // The "all" row has no field of its own; it is looked up only to attach the shared
    // orderTabClick handler.
    view = finder.findRequiredView(source, R.id.rl_order_all, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderTabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_prepare, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderTabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order_send, "method 'orderTabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.orderTabClick(v);
      }
    });
    // Order is all, prepare, send, sent, matching TAB_ALL..TAB_SENT minus one; updateTabs relies
    // on this to pick the indicator for the current tab.
    target.mTabViewList = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.view_order_all, "field 'mTabViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_order_prepare, "field 'mTabViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_order_send, "field 'mTabViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_sent, "field 'mTabViewList'")
    );
    // The prepare, send and sent labels are also bound as single fields above, so the same
    // TextView is reachable both ways and relabelling one shows in the list.
    target.mTabTextViewList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_order_all, "field 'mTabTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_order_prepare, "field 'mTabTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_order_send, "field 'mTabTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_sent, "field 'mTabTextViewList'")
    );
  }

  /**
   * Only fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mOrderPrepareTv = null;
    target.mOrderSendTv = null;
    target.mSentLayout = null;
    target.mSentTv = null;
    target.mBottomLayout = null;
    target.mFilterMenuLayout = null;
    target.mDeliveryLevelTv = null;
    target.mTabViewList = null;
    target.mTabTextViewList = null;
  }
}
