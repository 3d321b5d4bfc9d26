/*
 * Attaches TradeRecordActivity's annotated view fields to views found by id in a source, and wires
 * up click handling. bind looks up each required view through the ButterKnife Finder, casts it to
 * the field's type and stores it on the target. For ids that also carry tabClick, the same
 * looked-up view gets a debouncing listener that forwards the tap to tabClick. unbind sets back to
 * null every field that bind assigned.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * Typed on T so the binder also serves subclasses of TradeRecordActivity; fields are written
 * directly, so they must stay visible within this package on the activity.
 */
public class TradeRecordActivity$$ViewBinder<T extends TradeRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and castView checks that the
    // view fits the field type; the description string names the field in that failure message.
    target.mAccountTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_account, "field 'mAccountTv'"), R.id.tv_account, "field 'mAccountTv'");
    target.mPullToRefreshRecyclerView = finder.castView((View) finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mVVICStateView = finder.castView((View) finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    // mTransparentView is declared as a plain View, so no cast step is needed.
    target.mTransparentView = (View) finder.findRequiredView(source, R.id.view_transparent, "field 'mTransparentView'");
    target.mFilterIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'"), R.id.iv_filter, "field 'mFilterIv'");
    target.mGetCashTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_get_cash, "field 'mGetCashTv'"), R.id.tv_get_cash, "field 'mGetCashTv'");
    target.mGetCashIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_get_cash, "field 'mGetCashIv'"), R.id.iv_get_cash, "field 'mGetCashIv'");
    // One lookup serves both the field and the click listener, and its description names both
    // uses.
    view = (View) finder.findRequiredView(source, R.id.ll_get_cash, "field 'mGetCashLayout' and method 'tabClick'");
    target.mGetCashLayout = finder.castView(view, R.id.ll_get_cash, "field 'mGetCashLayout'");
    // DebouncingOnClickListener drops rapid repeat taps, so a quick double tap does not start two
    // withdraw checks or two popups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_tixian, "field 'mTixianTv' and method 'tabClick'");
    target.mTixianTv = finder.castView(view, R.id.tv_tixian, "field 'mTixianTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_chongzhi, "field 'mChongzhiTv' and method 'tabClick'");
    target.mChongzhiTv = finder.castView(view, R.id.tv_chongzhi, "field 'mChongzhiTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    // rl_today and the next three ids only need a click route, so no field is assigned for them.
    view = (View) finder.findRequiredView(source, R.id.rl_today, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_one_month, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_three_month, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_filter, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    // The order today, one month, three month, filter matches TAB_TODAY through TAB_FILTER minus
    // one, which updateTabs uses as the index; reordering these ids would highlight the wrong tab.
    target.mTabTextViewList = ButterKnife.Finder.listOf(finder.<TextView>findRequiredView(source, R.id.tv_today, "field 'mTabTextViewList'"), finder.<TextView>findRequiredView(source, R.id.tv_one_month, "field 'mTabTextViewList'"), finder.<TextView>findRequiredView(source, R.id.tv_three_month, "field 'mTabTextViewList'"), finder.<TextView>findRequiredView(source, R.id.tv_filter, "field 'mTabTextViewList'"));
    // Underline views come in the same order as the text list, so index i in both lists refers to
    // one tab.
    target.mTabViewList = ButterKnife.Finder.listOf(finder.<View>findRequiredView(source, R.id.view_today, "field 'mTabViewList'"), finder.<View>findRequiredView(source, R.id.view_one_month, "field 'mTabViewList'"), finder.<View>findRequiredView(source, R.id.view_three_month, "field 'mTabViewList'"), finder.<View>findRequiredView(source, R.id.view_filter, "field 'mTabViewList'"));
  }

  /**
   * Clears each field set in bind; the click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mAccountTv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mTransparentView = null;
    target.mFilterIv = null;
    target.mGetCashTv = null;
    target.mGetCashIv = null;
    target.mGetCashLayout = null;
    target.mTitleBar = null;
    target.mTixianTv = null;
    target.mChongzhiTv = null;
    target.mTabTextViewList = null;
    target.mTabViewList = null;
  }
}
