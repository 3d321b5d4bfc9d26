/*
 * Fills the market-row holder's name and note fields by looking up each required view by id and
 * casting it to TextView. unbind sets both fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PhysicalHomeMarketNavAdapter$Holder$$ViewBinder<T extends PhysicalHomeMarketNavAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Because findRequiredView is used, the row layout must contain both ids for binding to
    // succeed.
    target.mMarketNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market_name, "field 'mMarketNameTv'"), R.id.tv_market_name, "field 'mMarketNameTv'");
    target.mMarketNoteTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_market_note, "field 'mMarketNoteTv'"), R.id.tv_market_note, "field 'mMarketNoteTv'");
  }

  @Override
  public void unbind(T target) {
    target.mMarketNameTv = null;
    target.mMarketNoteTv = null;
  }
}
