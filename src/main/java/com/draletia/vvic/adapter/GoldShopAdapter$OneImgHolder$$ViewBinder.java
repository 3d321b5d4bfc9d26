/*
 * Fills the ten view fields of a GoldShopAdapter.OneImgHolder from its row view and nulls them on
 * unbind; the holder's constructor triggers bind through ButterKnife.bind.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class GoldShopAdapter$OneImgHolder$$ViewBinder<T extends GoldShopAdapter.OneImgHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with an error naming the quoted field when the id is missing, and castView
   * also fails when the view's type does not match the field, so layout changes surface here when
   * the holder is created.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'");
    target.mGoldIv = finder.castView(view, R.id.iv_gold, "field 'mGoldIv'");
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'");
    target.mCategoryTv = finder.castView(view, R.id.tv_category, "field 'mCategoryTv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
    target.mAddressTv = finder.castView(view, R.id.tv_address, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.iv_slzz, "field 'mStrengthIv'");
    target.mStrengthIv = finder.castView(view, R.id.iv_slzz, "field 'mStrengthIv'");
    view = finder.findRequiredView(source, R.id.tv_enter_shop, "field 'mEnterShopTv'");
    target.mEnterShopTv = finder.castView(view, R.id.tv_enter_shop, "field 'mEnterShopTv'");
    view = finder.findRequiredView(source, R.id.tv_blacklist, "field 'mBlackListTv'");
    target.mBlackListTv = finder.castView(view, R.id.tv_blacklist, "field 'mBlackListTv'");
    view = finder.findRequiredView(source, R.id.market_item_lyt_unconcern, "field 'mUnconcernView'");
    // mUnconcernView and mConcernView are plain View fields, so they take the found view without
    // castView.
    target.mUnconcernView = (View) view;
    view = finder.findRequiredView(source, R.id.market_item_tv_concern, "field 'mConcernView'");
    target.mConcernView = (View) view;
  }

  /**
   * Clears every field so the holder drops its view references; any later access would hit null.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mShopNameTv = null;
    target.mGoldIv = null;
    target.mCategoryTv = null;
    target.mAddressTv = null;
    target.mStrengthIv = null;
    target.mEnterShopTv = null;
    target.mBlackListTv = null;
    target.mUnconcernView = null;
    target.mConcernView = null;
  }
}
