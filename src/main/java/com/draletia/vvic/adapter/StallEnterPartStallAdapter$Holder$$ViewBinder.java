/*
 * Binds the three views of a part-stall row into the holder's fields by resource id, and clears
 * them on unbind so the holder no longer references that row's views.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallEnterPartStallAdapter$Holder$$ViewBinder<T extends StallEnterPartStallAdapter.Holder>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, naming the quoted field, if an id is missing from the inflated row,
    // so the layout must contain all three.
    target.mItemLayout = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'"), R.id.rl_item, "field 'mItemLayout'");
    target.mCheckIv = finder.castView(finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'"), R.id.iv_check, "field 'mCheckIv'");
    target.mItemTv = finder.castView(finder.findRequiredView(source, R.id.tv_item, "field 'mItemTv'"), R.id.tv_item, "field 'mItemTv'");
  }

  @Override
  public void unbind(T target) {
    target.mItemLayout = null;
    target.mCheckIv = null;
    target.mItemTv = null;
  }
}
