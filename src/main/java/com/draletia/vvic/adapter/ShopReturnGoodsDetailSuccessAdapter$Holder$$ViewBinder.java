/*
 * Connects the nine view fields of a ShopReturnGoodsDetailSuccessAdapter row holder to the row's
 * views when the holder's constructor calls ButterKnife.bind. bind resolves each id against
 * source. unbind clears the same nine fields so the holder no longer refers to those views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopReturnGoodsDetailSuccessAdapter$Holder$$ViewBinder<T extends ShopReturnGoodsDetailSuccessAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mSnTv = finder.castView(finder.findRequiredView(source, R.id.tv_sn, "field 'mSnTv'"), R.id.tv_sn, "field 'mSnTv'");
    target.mCoverIv = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'mCoverIv'"), R.id.iv_cover, "field 'mCoverIv'");
    target.mColorTv = finder.castView(finder.findRequiredView(source, R.id.tv_color, "field 'mColorTv'"), R.id.tv_color, "field 'mColorTv'");
    target.mItemLayout = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'"), R.id.rl_item, "field 'mItemLayout'");
    target.mPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
    target.mNumTv = finder.castView(finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'");
    target.mNumReturnTv = finder.castView(finder.findRequiredView(source, R.id.tv_num_return, "field 'mNumReturnTv'"), R.id.tv_num_return, "field 'mNumReturnTv'");
    target.mTotalPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'mTotalPriceTv'"), R.id.tv_total_price, "field 'mTotalPriceTv'");
    // mEditIv is typed as View, so a plain cast is enough. The other eight go through castView,
    // which names the field if a view has an unexpected type. findRequiredView stops binding when
    // an id is missing from the row.
    target.mEditIv = (View) finder.findRequiredView(source, R.id.iv_edit, "field 'mEditIv'");
  }

  @Override public void unbind(T target) {
    target.mSnTv = null;
    target.mCoverIv = null;
    target.mColorTv = null;
    target.mItemLayout = null;
    target.mPriceTv = null;
    target.mNumTv = null;
    target.mNumReturnTv = null;
    target.mTotalPriceTv = null;
    target.mEditIv = null;
  }
}
