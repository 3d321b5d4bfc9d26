/*
 * Binds the search fragment's layout views into its fields and sends clicks on three of them to
 * one handler. bind looks up each id in the source with findRequiredView, casts it into the
 * matching field of the target, and attaches a DebouncingOnClickListener that calls
 * target.onViewClick to the clear icon, the search text and the history-delete text. unbind sets
 * the same fourteen fields back to null. The fragment must therefore run bind before it touches
 * any of these fields, and must not use them after unbind.
 */
package com.draletia.vvic.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SearchGoodsFragment$$ViewBinder<T extends SearchGoodsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each id is what ButterKnife puts in its error when a view
   * is missing or has the wrong type. A layout that lacks any of these ids therefore fails at bind
   * time rather than later with a null field.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    // One view object is both stored in mClearIv and given a click listener. The description names
    // the method as well because this one lookup serves both the @Bind field and the @OnClick
    // method.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'onViewClick'");
    target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a rapid double tap reaches onViewClick once. The clicked view is passed through
    // so that onViewClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'mSearchTv' and method 'onViewClick'");
    target.mSearchTv = finder.castView(view, R.id.tv_search, "field 'mSearchTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_no_search_result, "field 'mNoSearchResultLl'");
    target.mNoSearchResultLl = finder.castView(view, R.id.ll_no_search_result, "field 'mNoSearchResultLl'");
    view = finder.findRequiredView(source, R.id.tv_history_del, "field 'mHistoryDelTv' and method 'onViewClick'");
    target.mHistoryDelTv = finder.castView(view, R.id.tv_history_del, "field 'mHistoryDelTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_search_history, "field 'mSearchHistoryLl'");
    target.mSearchHistoryLl = finder.castView(view, R.id.ll_search_history, "field 'mSearchHistoryLl'");
    view = finder.findRequiredView(source, R.id.tv_search_history_title, "field 'mSearchHistoryTitleTv'");
    target.mSearchHistoryTitleTv = finder.castView(view, R.id.tv_search_history_title, "field 'mSearchHistoryTitleTv'");
    view = finder.findRequiredView(source, R.id.vvic_fold_layout, "field 'mVVICFoldLayout'");
    target.mVVICFoldLayout = finder.castView(view, R.id.vvic_fold_layout, "field 'mVVICFoldLayout'");
    view = finder.findRequiredView(source, R.id.ll_search_found, "field 'mSearchFoundLl'");
    target.mSearchFoundLl = finder.castView(view, R.id.ll_search_found, "field 'mSearchFoundLl'");
    view = finder.findRequiredView(source, R.id.rv_search_found, "field 'mSearchFoundRv'");
    target.mSearchFoundRv = finder.castView(view, R.id.rv_search_found, "field 'mSearchFoundRv'");
    view = finder.findRequiredView(source, R.id.fl_search_hot, "field 'mSearchHotFl'");
    target.mSearchHotFl = finder.castView(view, R.id.fl_search_hot, "field 'mSearchHotFl'");
    view = finder.findRequiredView(source, R.id.rv_search_hot, "field 'mSearchHotRv'");
    target.mSearchHotRv = finder.castView(view, R.id.rv_search_hot, "field 'mSearchHotRv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.rv_cpt_ad_list, "field 'mCptAdListRv'");
    target.mCptAdListRv = finder.castView(view, R.id.rv_cpt_ad_list, "field 'mCptAdListRv'");
  }

  /**
   * Only the view references are released here. The click listeners attached in bind stay on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mSearchEt = null;
    target.mClearIv = null;
    target.mSearchTv = null;
    target.mNoSearchResultLl = null;
    target.mHistoryDelTv = null;
    target.mSearchHistoryLl = null;
    target.mSearchHistoryTitleTv = null;
    target.mVVICFoldLayout = null;
    target.mSearchFoundLl = null;
    target.mSearchFoundRv = null;
    target.mSearchHotFl = null;
    target.mSearchHotRv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mCptAdListRv = null;
  }
}
