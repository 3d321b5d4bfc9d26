/*
 * Connects the activity's view fields to views in its inflated layout, and disconnects them again.
 * bind looks up each required view by resource id through the Finder, casts it to the field's
 * declared type and stores it on the target. It then attaches a click listener to the
 * common-amount title that forwards clicks to the target's onViewClicked. unbind nulls the same
 * fourteen fields that bind assigned, so bind must run before any of them is used.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class GiftAmountDetailActivity$$ViewBinder<T extends com.draletia.vvic.activity.GiftAmountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each view is cast and stored before the
    // next lookup overwrites it.
    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing view fails at
    // bind time rather than as a later null field; the quoted description only labels that error.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mNoticeTv'");
    target.mNoticeTv = finder.castView(view, R.id.tv_notice, "field 'mNoticeTv'");
    view = finder.findRequiredView(source, R.id.rl_gift_info, "field 'mGiftInfoLayout'");
    target.mGiftInfoLayout = finder.castView(view, R.id.rl_gift_info, "field 'mGiftInfoLayout'");
    view = finder.findRequiredView(source, R.id.tv_gift_amount, "field 'mGiftAmountTv'");
    target.mGiftAmountTv = finder.castView(view, R.id.tv_gift_amount, "field 'mGiftAmountTv'");
    view = finder.findRequiredView(source, R.id.ll_amount, "field 'mAmountLayout'");
    target.mAmountLayout = finder.castView(view, R.id.ll_amount, "field 'mAmountLayout'");
    view = finder.findRequiredView(source, R.id.tv_common_amount, "field 'mCommonAmountTv'");
    target.mCommonAmountTv = finder.castView(view, R.id.tv_common_amount, "field 'mCommonAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_cpc_amount, "field 'mCPCAmountTv'");
    target.mCPCAmountTv = finder.castView(view, R.id.tv_cpc_amount, "field 'mCPCAmountTv'");
    view = finder.findRequiredView(source, R.id.ll_cpt, "field 'mCPTLayout'");
    target.mCPTLayout = finder.castView(view, R.id.ll_cpt, "field 'mCPTLayout'");
    view = finder.findRequiredView(source, R.id.tv_cpt_amount, "field 'mCPTAmountTv'");
    target.mCPTAmountTv = finder.castView(view, R.id.tv_cpt_amount, "field 'mCPTAmountTv'");
    view = finder.findRequiredView(source, R.id.ll_strength_quality, "field 'mStrengthQualityLayout'");
    target.mStrengthQualityLayout = finder.castView(view, R.id.ll_strength_quality, "field 'mStrengthQualityLayout'");
    view = finder.findRequiredView(source, R.id.tv_strength_quality_amount, "field 'mStrengthQualityAmountTv'");
    target.mStrengthQualityAmountTv = finder.castView(view, R.id.tv_strength_quality_amount, "field 'mStrengthQualityAmountTv'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.vvic_state_view_gift_record, "field 'mVVICStateViewGiftRecord'");
    target.mVVICStateViewGiftRecord = finder.castView(view, R.id.vvic_state_view_gift_record, "field 'mVVICStateViewGiftRecord'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    // This lookup exists only to attach the click listener; the view is not kept in any field.
    view = finder.findRequiredView(source, R.id.tv_common_amount_title, "method 'onViewClicked'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled, so rapid taps do not open the tips twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every bound field stops the activity from holding views after teardown; the click
    // listener set in bind is not removed here.
    target.mTitleBar = null;
    target.mNoticeTv = null;
    target.mGiftInfoLayout = null;
    target.mGiftAmountTv = null;
    target.mAmountLayout = null;
    target.mCommonAmountTv = null;
    target.mCPCAmountTv = null;
    target.mCPTLayout = null;
    target.mCPTAmountTv = null;
    target.mStrengthQualityLayout = null;
    target.mStrengthQualityAmountTv = null;
    target.mPullToRefreshRecyclerView = null;
    target.mVVICStateViewGiftRecord = null;
    target.mVVICStateView = null;
  }
}
