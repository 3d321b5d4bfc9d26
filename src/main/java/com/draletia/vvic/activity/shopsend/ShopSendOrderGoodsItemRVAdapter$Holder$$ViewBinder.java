/*
 * Binds the holder's mCoverIv field to the iv_cover view in the item layout, failing when that
 * view is absent, and unbind sets the field back to null so the holder stops referring to the
 * view.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendOrderGoodsItemRVAdapter$Holder$$ViewBinder<T extends ShopSendOrderGoodsItemRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder,
      final T target, Object source) {
    target.mCoverIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'"), R.id.iv_cover, "field 'mCoverIv'");
  }

  @Override
  public void unbind(T target) {
    target.mCoverIv = null;
  }
}
