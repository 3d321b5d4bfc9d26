/*
 * Connects a StallBaseView to the views inside its inflated layout. bind looks up each required
 * child of source by id, casts it to the type of the target's field and stores it there. It also
 * gives five of those views a click listener that forwards to target.onClickAction, which then
 * dispatches on the view's id. unbind clears the same fields so the target no longer holds the
 * child views, while the click listeners stay on the views. bind has to run after the layout is
 * inflated, because every lookup is required.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class StallBaseView$$ViewBinder<T extends com.draletia.vvic.ui.view.StallBaseView> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when source has no view with the id, and the quoted description names
   * the field or method that needed it, so the failure points at the right member; castView uses
   * the same description when the view has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_blacklist, "field 'mBlacklistTv'");
    target.mBlacklistTv = finder.castView(view, R.id.tv_blacklist, "field 'mBlacklistTv'");
    view = finder.findRequiredView(source, R.id.iv_slzz, "field 'mStrengthIv'");
    target.mStrengthIv = finder.castView(view, R.id.iv_slzz, "field 'mStrengthIv'");
    view = finder.findRequiredView(source, R.id.iv_gold, "field 'mGoldIv'");
    target.mGoldIv = finder.castView(view, R.id.iv_gold, "field 'mGoldIv'");
    view = finder.findRequiredView(source, R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
    target.mCooperateShopTagIv = finder.castView(view, R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
    view = finder.findRequiredView(source, R.id.tv_shop_year, "field 'mShopYearTv'");
    target.mShopYearTv = finder.castView(view, R.id.tv_shop_year, "field 'mShopYearTv'");
    view = finder.findRequiredView(source, R.id.tv_focus_shop_num, "field 'mFocusShopNumTv'");
    target.mFocusShopNumTv = finder.castView(view, R.id.tv_focus_shop_num, "field 'mFocusShopNumTv'");
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'tvSlogan'");
    target.tvSlogan = finder.castView(view, R.id.tv_slogan, "field 'tvSlogan'");
    view = finder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onClickAction'");
    target.ivFollow = finder.castView(view, R.id.iv_follow, "field 'ivFollow'");
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled, so a quick double tap does not start two actions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'");
    target.mCategoryTv = finder.castView(view, R.id.tv_category, "field 'mCategoryTv'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
    target.mAddressTv = finder.castView(view, R.id.tv_address, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.rl_shop_img, "field 'mShopImgLayout'");
    // The field is declared as a plain View, so the view is stored without a cast.
    target.mShopImgLayout = view;
    view = finder.findRequiredView(source, R.id.iv_shop_img0, "field 'mShopImgIv0' and method 'onClickAction'");
    target.mShopImgIv0 = finder.castView(view, R.id.iv_shop_img0, "field 'mShopImgIv0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_img1, "field 'mShopImgIv1' and method 'onClickAction'");
    target.mShopImgIv1 = finder.castView(view, R.id.iv_shop_img1, "field 'mShopImgIv1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_shop_img2, "field 'mShopImgIv2' and method 'onClickAction'");
    target.mShopImgIv2 = finder.castView(view, R.id.iv_shop_img2, "field 'mShopImgIv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    // The card root has no field; it is looked up only to attach the click listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.cv_item, "method 'onClickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is cleared here, in the same order.
    target.mShopNameTv = null;
    target.mBlacklistTv = null;
    target.mStrengthIv = null;
    target.mGoldIv = null;
    target.mCooperateShopTagIv = null;
    target.mShopYearTv = null;
    target.mFocusShopNumTv = null;
    target.tvSlogan = null;
    target.ivFollow = null;
    target.mCategoryTv = null;
    target.mAddressTv = null;
    target.mShopImgLayout = null;
    target.mShopImgIv0 = null;
    target.mShopImgIv1 = null;
    target.mShopImgIv2 = null;
  }
}
