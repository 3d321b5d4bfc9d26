/*
 * Connects the layout's views to the activity's @Bind fields and routes four clickable views to
 * the activity's single topClick handler. bind looks each id up in the source with
 * findRequiredView, then casts it to the field's declared type with castView. The description
 * string passed with each lookup names the field or method that needed the view, for use in the
 * lookup's error report. unbind clears every field that bind set, so the activity stops referring
 * to the views. The click-only views (back and search) have no field and so have nothing to clear.
 * For the activity to find its fields filled, bind must run after the layout has been set.
 */
package com.draletia.vvic.activity.fastdelivery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

/**
 * T is bounded by the activity class, so the package-private fields and topClick can be reached
 * directly on target.
 */
public class FastDeliveryProductSearchResultActivity$$ViewBinder<T extends FastDeliveryProductSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails at bind time if the id is missing from the inflated layout, so a
    // layout change that drops one of these ids breaks bind, not a later click.
    view = (View) finder.findRequiredView(source, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    target.mTitleBarLayout = (RelativeLayout) finder.castView(view, R.id.rl_title_bar, "field 'mTitleBarLayout'");
    view = (View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = (PullToRefreshGridView) finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    view = (View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = (VVICStateView) finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // Fields declared as plain View need no cast, so the result of findRequiredView is assigned
    // directly.
    view = (View) finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mToTopView = view;
    view = (View) finder.findRequiredView(source, R.id.dot_browsing_history, "field 'mBrowsingHistoryDot'");
    target.mBrowsingHistoryDot = view;
    // The description names both the field and the method because this one view fills
    // mBrowsingHistoryLayout and also gets a click listener.
    view = (View) finder.findRequiredView(source, R.id.rl_browsing_history, "field 'mBrowsingHistoryLayout' and method 'topClick'");
    target.mBrowsingHistoryLayout = (RelativeLayout) finder.castView(view, R.id.rl_browsing_history, "field 'mBrowsingHistoryLayout'");
    // DebouncingOnClickListener calls doClick, and doClick forwards to topClick. That handler
    // switches on the view id to decide what the tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_top_tab, "field 'mTopTabLayout'");
    target.mTopTabLayout = (RelativeLayout) finder.castView(view, R.id.rl_top_tab, "field 'mTopTabLayout'");
    view = (View) finder.findRequiredView(source, R.id.iv_switch, "field 'mSwitchIv' and method 'topClick'");
    target.mSwitchIv = (ImageView) finder.castView(view, R.id.iv_switch, "field 'mSwitchIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_new, "field 'mNewLayout'");
    target.mNewLayout = (RelativeLayout) finder.castView(view, R.id.rl_new, "field 'mNewLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_filter, "field 'mFilterLayout'");
    target.mFilterLayout = (LinearLayout) finder.castView(view, R.id.ll_filter, "field 'mFilterLayout'");
    view = (View) finder.findRequiredView(source, R.id.ll_popup, "field 'mPopupLayout'");
    target.mPopupLayout = (LinearLayout) finder.castView(view, R.id.ll_popup, "field 'mPopupLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_status_bar, "field 'mStatusBarView'");
    target.mStatusBarView = view;
    view = (View) finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mFilterMenuLayout = (FilterMenuLayout) finder.castView(view, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    // The back and search icons are looked up only to attach the topClick listener, so no field
    // holds them and unbind leaves them alone.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'topClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_search, "method 'topClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBarLayout = null;
    target.mPullToRefreshGridView = null;
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.mBrowsingHistoryDot = null;
    target.mBrowsingHistoryLayout = null;
    target.mTopTabLayout = null;
    target.mSwitchIv = null;
    target.mNewLayout = null;
    target.mFilterLayout = null;
    target.mPopupLayout = null;
    target.mStatusBarView = null;
    target.mFilterMenuLayout = null;
  }
}
