/*
 * Binds the guide screen's title bar field and routes clicks on the setting button to
 * gotoShopSendSetting. unbind clears only the title bar field and leaves the button's listener in
 * place.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ShopSendSettingGuideActivity$$ViewBinder<T extends ShopSendSettingGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The button has no field. Its view is fetched only to attach a debouncing click listener.
    view = finder.findRequiredView(source, R.id.btn_goto_shopsend_setting, "method 'gotoShopSendSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gotoShopSendSetting();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
  }
}
