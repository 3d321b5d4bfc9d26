/*
 * Looks up each view the activity needs by id in the given source, stores it in the matching
 * activity field, and routes clicks on five areas (four sort tabs and the filter entry) to the
 * activity's tabClick. bind must run before the activity touches any of these fields. unbind
 * afterwards nulls them all, so the activity no longer holds the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ExchangeSameActivity$$ViewBinder<T extends ExchangeSameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is missing
    // from the layout, and castView fails the same way when the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_src, "field 'mSrcIv'");
    target.mSrcIv = finder.castView(view, R.id.iv_src, "field 'mSrcIv'");
    view = finder.findRequiredView(source, R.id.tv_src_title, "field 'mSrcTitleTv'");
    target.mSrcTitleTv = finder.castView(view, R.id.tv_src_title, "field 'mSrcTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_src_shop_name, "field 'mSrcShopNameTv'");
    target.mSrcShopNameTv = finder.castView(view, R.id.tv_src_shop_name, "field 'mSrcShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_src_price, "field 'mSrcPriceTv'");
    target.mSrcPriceTv = finder.castView(view, R.id.tv_src_price, "field 'mSrcPriceTv'");
    view = finder.findRequiredView(source, R.id.iv_price, "field 'mPriceIv'");
    target.mPriceIv = finder.castView(view, R.id.iv_price, "field 'mPriceIv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // There is no cast here because mToTopView is declared as a plain View; mTabLayout below is
    // handled the same way.
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.rl_src, "field 'mSrcLayout'");
    target.mSrcLayout = finder.castView(view, R.id.rl_src, "field 'mSrcLayout'");
    view = finder.findRequiredView(source, R.id.tab, "field 'mTabLayout'");
    target.mTabLayout = view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mFilterMenuLayout = finder.castView(view, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'");
    target.mFilterIv = finder.castView(view, R.id.iv_filter, "field 'mFilterIv'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'");
    target.mFilterTv = finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
    // All five click areas share tabClick, which tells them apart by view id.
    // DebouncingOnClickListener drops a repeat click that lands before the previous one is
    // released, so a fast double tap reaches tabClick only once.
    view = finder.findRequiredView(source, R.id.rl_default, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_new, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sale, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_filter, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabClick(p0);
      }
    });
    // List order matters: updateTabStates treats sort type n as index n-1, so default, new, price
    // and sale must stay in this order. For example, sort type 3 shows view_price and colors
    // tv_price.
    target.mViewList = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.view_default, "field 'mViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_new, "field 'mViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_price, "field 'mViewList'"), 
        finder.<View>findRequiredView(source, R.id.view_sale, "field 'mViewList'"));
    // This list uses the same order as mViewList, and both must hold exactly four entries because
    // updateTabStates indexes 0 to 3.
    target.mTextViewList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_default, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_new, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_price, "field 'mTextViewList'"), 
        finder.<TextView>findRequiredView(source, R.id.tv_sale, "field 'mTextViewList'"));
  }

  /**
   * Only the fields are cleared. The click listeners set in bind stay on the views and still hold
   * the target.
   */
  @Override
  public void unbind(T target) {
    target.mSrcIv = null;
    target.mSrcTitleTv = null;
    target.mSrcShopNameTv = null;
    target.mSrcPriceTv = null;
    target.mPriceIv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mToTopView = null;
    target.mSrcLayout = null;
    target.mTabLayout = null;
    target.mTitleBar = null;
    target.mFilterMenuLayout = null;
    target.mFilterIv = null;
    target.mFilterTv = null;
    target.mViewList = null;
    target.mTextViewList = null;
  }
}
