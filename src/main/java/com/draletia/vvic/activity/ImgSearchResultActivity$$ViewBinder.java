/*
 * Wires the views of the image-search result layout into the activity's fields and its click
 * handler. bind finds each required view by resource id in the source, casts it to the field's
 * type and assigns it. It routes clicks on six views to tabClick through debouncing listeners. The
 * two list fields are filled in a fixed order (default, new, price, sale), which the activity's
 * sort code indexes by sortType minus one. unbind nulls every field that bind set but leaves the
 * click listeners attached to the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshGridView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.lorlavik.lib.ui.widget.FilterMenuLayout;
import com.draletia.vvic.R;

public class ImgSearchResultActivity$$ViewBinder<T extends com.draletia.vvic.activity.ImgSearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; findRequiredView fails with an error naming the field
    // or method description when the id is missing from the inflated layout.
    View view;
    view = finder.findRequiredView(source, R.id.iv_src, "field 'mSrcIv'");
    target.mSrcIv = finder.castView(view, R.id.iv_src, "field 'mSrcIv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    target.mPullToRefreshGridView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshGridView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // The switch icon is both a field and a click target, so one lookup serves both, and its
    // description names both uses.
    view = finder.findRequiredView(source, R.id.iv_switch, "field 'mSwitchIv' and method 'tabClick'");
    target.mSwitchIv = finder.castView(view, R.id.iv_switch, "field 'mSwitchIv'");
    // The debouncing listener suppresses a repeat click that arrives before the previous one has
    // finished dispatching, so tabClick is not run twice for one rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_price, "field 'mPriceIv'");
    target.mPriceIv = finder.castView(view, R.id.iv_price, "field 'mPriceIv'");
    view = finder.findRequiredView(source, R.id.list_to_top, "field 'mToTopView'");
    // The field's declared type is plain View, so no cast is needed.
    target.mToTopView = view;
    view = finder.findRequiredView(source, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    target.mFilterMenuLayout = finder.castView(view, R.id.layout_filter_menu, "field 'mFilterMenuLayout'");
    view = finder.findRequiredView(source, R.id.iv_filter, "field 'mFilterIv'");
    target.mFilterIv = finder.castView(view, R.id.iv_filter, "field 'mFilterIv'");
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'mFilterTv'");
    target.mFilterTv = finder.castView(view, R.id.tv_filter, "field 'mFilterTv'");
    view = finder.findRequiredView(source, R.id.ll_tab_container, "field 'mTabContainerLayout'");
    target.mTabContainerLayout = finder.castView(view, R.id.ll_tab_container, "field 'mTabContainerLayout'");
    view = finder.findRequiredView(source, R.id.hsv_tab, "field 'mTabHorizontalScrollView'");
    target.mTabHorizontalScrollView = finder.castView(view, R.id.hsv_tab, "field 'mTabHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // These tab containers have no field; they are looked up only to attach the shared tabClick
    // handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.rl_default, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_new, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_price, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sale, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_filter, "method 'tabClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tabClick(v);
      }
    });
    // The list order is the sort order (1 to 4), because updateSortTabs reads entry sortType - 1
    // for the underline view.
    target.mViewList = ButterKnife.Finder.listOf(
      (View) finder.findRequiredView(source, R.id.view_default, "field 'mViewList'"),
      (View) finder.findRequiredView(source, R.id.view_new, "field 'mViewList'"),
      (View) finder.findRequiredView(source, R.id.view_price, "field 'mViewList'"),
      (View) finder.findRequiredView(source, R.id.view_sale, "field 'mViewList'")
    );
    // The label list follows the same order as mViewList, so both lists index the same tab.
    target.mTextViewList = ButterKnife.Finder.listOf(
      (TextView) finder.findRequiredView(source, R.id.tv_default, "field 'mTextViewList'"),
      (TextView) finder.findRequiredView(source, R.id.tv_new, "field 'mTextViewList'"),
      (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'mTextViewList'"),
      (TextView) finder.findRequiredView(source, R.id.tv_sale, "field 'mTextViewList'")
    );
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields lets the view hierarchy be released even while the activity object is
    // still referenced.
    target.mSrcIv = null;
    target.mPullToRefreshGridView = null;
    target.mVVICStateView = null;
    target.mSwitchIv = null;
    target.mPriceIv = null;
    target.mToTopView = null;
    target.mFilterMenuLayout = null;
    target.mFilterIv = null;
    target.mFilterTv = null;
    target.mTabContainerLayout = null;
    target.mTabHorizontalScrollView = null;
    target.mTitleBar = null;
    target.mViewList = null;
    target.mTextViewList = null;
  }
}
