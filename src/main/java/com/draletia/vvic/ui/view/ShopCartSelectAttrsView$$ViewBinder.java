/*
 * Assigns ShopCartSelectAttrsView's title TextView and FlexboxLayout container by id when
 * ButterKnife.bind runs, and clears both on unbind; unlike the product row's binder it attaches no
 * click listeners.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;
import com.draletia.vvic.R;

public class ShopCartSelectAttrsView$$ViewBinder<T extends ShopCartSelectAttrsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    // The ll_content view must be a FlexboxLayout or castView fails.
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.ll_content, "field 'mContentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
    target.mContentLayout = null;
  }
}
