/*
 * Connects VisitorInviteMsgActivity's annotated fields to views found in the source and sends
 * clicks on four of those views to clickAction. bind looks up each view by resource id through the
 * Finder, casts it to the field's type unless the field is a plain View, and assigns it. unbind
 * sets every one of those fields back to null. Each lookup is required, so the layout must already
 * contain all of these ids when bind runs; the description string passed with each lookup names
 * the field or method in the failure message.
 */
package com.draletia.vvic.activity.notice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class VisitorInviteMsgActivity$$ViewBinder<T extends VisitorInviteMsgActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The talker name view is both a field and a click target, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_talker_name, "field 'mTalkerNameTv' and method 'clickAction'");
    target.mTalkerNameTv = finder.castView(view, R.id.tv_talker_name, "field 'mTalkerNameTv'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so closely repeated taps do not run clickAction twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_shop_info, "field 'mShopInfoLayout' and method 'clickAction'");
    // Plain View fields take the found view directly, with no cast.
    target.mShopInfoLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    // Display-only views are looked up and cast but get no listener.
    target.mShopNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'"), R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mStrengthIconIv = finder.castView(finder.findRequiredView(source, R.id.iv_strength_icon, "field 'mStrengthIconIv'"), R.id.iv_strength_icon, "field 'mStrengthIconIv'");
    target.mShopVtagIv = finder.castView(finder.findRequiredView(source, R.id.iv_shop_vtag, "field 'mShopVtagIv'"), R.id.iv_shop_vtag, "field 'mShopVtagIv'");
    target.mCooperateShopTagIv = finder.castView(finder.findRequiredView(source, R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'"), R.id.iv_cooperate_shop_tag, "field 'mCooperateShopTagIv'");
    target.mCreditLevelTagIv = finder.castView(finder.findRequiredView(source, R.id.iv_credit_shop_tag, "field 'mCreditLevelTagIv'"), R.id.iv_credit_shop_tag, "field 'mCreditLevelTagIv'");
    // The follow layout, like the shop card, is a click target kept as a plain View.
    view = finder.findRequiredView(source, R.id.ll_follow_stall, "field 'mFollowStallLayout' and method 'clickAction'");
    target.mFollowStallLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
    target.mFollowedStallTv = finder.castView(finder.findRequiredView(source, R.id.tv_followed_stall, "field 'mFollowedStallTv'"), R.id.tv_followed_stall, "field 'mFollowedStallTv'");
    target.mSloganTv = finder.castView(finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'"), R.id.tv_slogan, "field 'mSloganTv'");
    target.mCategoryTv = finder.castView(finder.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv'"), R.id.tv_category, "field 'mCategoryTv'");
    target.mAddressTv = finder.castView(finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'"), R.id.tv_address, "field 'mAddressTv'");
    target.mPullToRefreshRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'"), R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    // The back icon has no field; only its click is wired.
    view = finder.findRequiredView(source, R.id.iv_left, "method 'clickAction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAction(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Click listeners set in bind stay on their views; only the field references are cleared.
    target.mTalkerNameTv = null;
    target.mShopInfoLayout = null;
    target.mShopNameTv = null;
    target.mStrengthIconIv = null;
    target.mShopVtagIv = null;
    target.mCooperateShopTagIv = null;
    target.mCreditLevelTagIv = null;
    target.mFollowStallLayout = null;
    target.mFollowedStallTv = null;
    target.mSloganTv = null;
    target.mCategoryTv = null;
    target.mAddressTv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateView = null;
  }
}
