/*
 * Connects the shop Holder's six fields (item container, picture card, picture, check mark, shop
 * name and follower count) to their views by id, failing with the field name if any id is absent.
 * Unbind resets all six fields to null so the holder drops its view references.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SelectFavoriteShopAdapter$Holder$$ViewBinder<T extends SelectFavoriteShopAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mPicCv = finder.castView(finder.findRequiredView(source, R.id.cv_pic, "field 'mPicCv'"), R.id.cv_pic, "field 'mPicCv'");
    target.mPicIv = finder.castView(finder.findRequiredView(source, R.id.iv_pic, "field 'mPicIv'"), R.id.iv_pic, "field 'mPicIv'");
    target.mCheckIv = finder.castView(finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'"), R.id.iv_check, "field 'mCheckIv'");
    target.mShopNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mFocusNumTv = finder.castView(finder.findRequiredView(source, R.id.tv_focus_num, "field 'mFocusNumTv'"), R.id.tv_focus_num, "field 'mFocusNumTv'");
    // The container must be bound here because the holder reads its layout params right after
    // binding to apply the computed width.
    target.mItemLayout = finder.castView(finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'"), R.id.rl_item, "field 'mItemLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mPicCv = null;
    target.mPicIv = null;
    target.mCheckIv = null;
    target.mShopNameTv = null;
    target.mFocusNumTv = null;
    target.mItemLayout = null;
  }
}
