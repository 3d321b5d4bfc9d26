/*
 * Finds the cover image view by id in the item layout and stores it in the holder's mCoverIv, then
 * nulls it on unbind; the id must exist or findRequiredView fails.
 */
package com.draletia.vvic.activity.myorder.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class MyOrderPhysicalGoodsItemRVAdapter$Holder$$ViewBinder<T extends MyOrderPhysicalGoodsItemRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'");
    target.mCoverIv = finder.castView(view, R.id.iv_cover, "field 'mCoverIv'");
  }

  @Override public void unbind(T target) {
    target.mCoverIv = null;
  }
}
