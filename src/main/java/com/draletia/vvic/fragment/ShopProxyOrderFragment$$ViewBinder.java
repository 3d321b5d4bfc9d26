/*
 * Binds the four views that ShopProxyOrderFragment uses to its fields, and sends clicks on the
 * clear icon to its clearEditText method. Each lookup uses findRequiredView, so a layout that
 * lacks one of these ids fails at bind time rather than later. unbind clears the same four fields.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.draletia.vvic.R;

public class ShopProxyOrderFragment$$ViewBinder<T extends ShopProxyOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mSearchEt'");
    target.mSearchEt = finder.castView(view, R.id.et_search, "field 'mSearchEt'");
    // The clear icon both fills a field and gets a click handler, so its lookup description names
    // both.
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'mClearIv' and method 'clearEditText'");
    target.mClearIv = finder.castView(view, R.id.iv_clear, "field 'mClearIv'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a fast double tap
    // clears the search box only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearEditText();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views; the fields stay null until bind
    // runs again.
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
    target.mSearchEt = null;
    target.mClearIv = null;
  }
}
