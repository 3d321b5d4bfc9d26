/*
 * Routes clicks on ProxyOrderShareDialog's WeChat, QQ and cancel views to its single onClick
 * handler through debounced listeners. No view is kept in a field, so unbind has nothing to clear.
 */
package com.draletia.vvic.dialog;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ProxyOrderShareDialog$$ViewBinder<T extends ProxyOrderShareDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void unbind(T target) {}

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: if any of these ids is missing from the layout, binding stops with
    // the method description in the error.
    view = finder.findRequiredView(source, R.id.ll_share_wx, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_share_qq, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_clear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
