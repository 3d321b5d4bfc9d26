/*
 * Assigns StallVipIntroduceActivity's four bound view fields from views found by id in source, and
 * unbind sets the same four fields back to null. findRequiredView raises an error naming the field
 * when an id is missing, so every id here must exist in the inflated layout before bind runs.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallVipIntroduceActivity$$ViewBinder<T extends StallVipIntroduceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    target.mEnterTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_enter, "field 'mEnterTv'"), R.id.tv_enter, "field 'mEnterTv'");
    target.mWebView = finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'");
    target.mBuyReadTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_read, "field 'mBuyReadTv'"), R.id.tv_buy_read, "field 'mBuyReadTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mEnterTv = null;
    target.mWebView = null;
    target.mBuyReadTv = null;
  }
}
