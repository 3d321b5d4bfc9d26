/*
 * Finds the title text and the content container by id in the source and stores them in the
 * attribute view's fields; unbind clears both. A missing id fails with the quoted field name in
 * its message.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class OrderSelectAttrsView$$ViewBinder<T extends com.draletia.vvic.ui.view.OrderSelectAttrsView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = (TextView) finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentLayout'");
    target.mContentLayout = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'mContentLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
    target.mContentLayout = null;
  }
}
