/*
 * Connects a ShopAdHostingDetailRVAdapter.Holder to its cover image and its selection overlay.
 * bind finds both views by id but casts only the cover, because the overlay field is a plain View,
 * and unbind nulls both fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopAdHostingDetailRVAdapter$Holder$$ViewBinder<T extends ShopAdHostingDetailRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'");
    target.mCoverIv = finder.castView(view, R.id.iv_cover, "field 'mCoverIv'");
    view = finder.findRequiredView(source, R.id.rl_selector, "field 'mSelectorView'");
    target.mSelectorView = view;
  }

  @Override public void unbind(T target) {
    target.mCoverIv = null;
    target.mSelectorView = null;
  }
}
