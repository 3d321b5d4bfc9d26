/*
 * Binds the four views of the order success screen into the activity's fields and sends clicks on
 * the continue and share views to onClickView. findRequiredView throws when an id is absent from
 * the inflated layout, so bind only works after setContentView, which is why initView calls
 * ButterKnife.bind right after it. unbind clears the same four fields.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopProxyOrderSuccessActivity$$ViewBinder<T extends ShopProxyOrderSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'mOrderAmountTv'");
    target.mOrderAmountTv = finder.castView(view, R.id.tv_order_amount, "field 'mOrderAmountTv'");
    // The same view object is stored in mContinueTv and given the click listener; onClickView
    // later tells the continue and share buttons apart only by view id.
    view = finder.findRequiredView(source, R.id.tv_continue, "field 'mContinueTv' and method 'onClickView'");
    target.mContinueTv = finder.castView(view, R.id.tv_continue, "field 'mContinueTv'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // does not finish the screen twice or open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'mShareTv' and method 'onClickView'");
    target.mShareTv = finder.castView(view, R.id.tv_share, "field 'mShareTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * After unbind the four fields are null, so activity code must not touch them once views are
   * released.
   */
  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mOrderAmountTv = null;
    target.mContinueTv = null;
    target.mShareTv = null;
  }
}
