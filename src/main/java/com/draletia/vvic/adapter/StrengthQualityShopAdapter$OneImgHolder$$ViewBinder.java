/*
 * Finds each required view of a shop list row by its resource id and stores it in the matching
 * field of the holder, then clears those fields again on unbind. Bind and unbind handle the same
 * ten fields, so a field added to one method needs adding to the other.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * T is bounded by OneImgHolder so both methods can write that holder's package-visible view fields
 * directly.
 */
public class StrengthQualityShopAdapter$OneImgHolder$$ViewBinder<T extends StrengthQualityShopAdapter.OneImgHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a view under source and casts it to the field's declared type; the quoted
    // text names the field in the error ButterKnife raises when the id is not found or the cast
    // fails.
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
    view = finder.findRequiredView(source, R.id.market_item_lyt_unconcern, "field 'mUnconcernView'");
    // This field and mConcernView are declared as plain View, so the found view is stored without
    // a cast.
    target.mUnconcernView = view;
    view = finder.findRequiredView(source, R.id.market_item_tv_concern, "field 'mConcernView'");
    target.mConcernView = view;
    view = finder.findRequiredView(source, R.id.tv_blacklist, "field 'mBlackListTv'");
    target.mBlackListTv = finder.castView(view, R.id.tv_blacklist, "field 'mBlackListTv'");
  }

  @Override
  public void unbind(T target) {
    // Setting every field to null drops the holder's references to the row's views once it is
    // unbound.
    target.mImageView = null;
    target.mShopNameTv = null;
    target.mGoldIv = null;
    target.mCategoryTv = null;
    target.mAddressTv = null;
    target.mStrengthIv = null;
    target.mEnterShopTv = null;
    target.mUnconcernView = null;
    target.mConcernView = null;
    target.mBlackListTv = null;
  }
}
