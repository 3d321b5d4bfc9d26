/*
 * Binds MyCommentActivity's title bar, ViewPager2 and both tab views, sends clicks on either tab
 * to onViewClick and collects the two tabs into mTabList; unbind clears the three fields.
 */
package com.draletia.vvic.activity.comment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class MyCommentActivity$$ViewBinder<T extends com.draletia.vvic.activity.comment.MyCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.no_scroll_view_pager, "field 'mNoScrollViewPager'");
    target.mNoScrollViewPager = finder.castView(view, R.id.no_scroll_view_pager, "field 'mNoScrollViewPager'");
    // The comment tab is looked up here only to attach its click listener; it is fetched again
    // below for the tab list.
    view = finder.findRequiredView(source, R.id.tv_tab_comment, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab_commented, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The list order follows the ID order in the @Bind annotation: the comment tab comes first and
    // the commented tab second.
    target.mTabList = ButterKnife.Finder.listOf(
        finder.<TextView>findRequiredView(source, R.id.tv_tab_comment, "field 'mTabList'")
        , finder.<TextView>findRequiredView(source, R.id.tv_tab_commented, "field 'mTabList'")
    );
  }

  /**
   * Nulling mTabList drops both tab references at once; the click listeners stay attached to the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mNoScrollViewPager = null;
    target.mTabList = null;
  }
}
