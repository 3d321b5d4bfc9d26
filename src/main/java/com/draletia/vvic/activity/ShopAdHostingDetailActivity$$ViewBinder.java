/*
 * Connects ShopAdHostingDetailActivity's @Bind fields and its onClickV handler to the inflated
 * layout. bind looks up each view by id in source, casts it to the field's declared type and
 * stores it on target. A missing id makes findRequiredView fail, and the quoted string names the
 * field in that failure. unbind clears the same fields so the activity no longer holds the views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopAdHostingDetailActivity$$ViewBinder<T extends ShopAdHostingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair of lines finds a view, then casts it to its
    // field's type.
    View view;
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The refuse view is bound both as a field and as a click source, so its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_refuse, "field 'mRefuseTv' and method 'onClickV'");
    target.mRefuseTv = finder.castView(view, R.id.tv_refuse, "field 'mRefuseTv'");
    // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one, so a
    // fast double tap reaches onClickV once; tv_refuse and tv_pass both pass their view to
    // onClickV, which switches on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pass, "field 'mPassTv' and method 'onClickV'");
    target.mPassTv = finder.castView(view, R.id.tv_pass, "field 'mPassTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickV(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ad_id, "field 'mAdIdTv'");
    target.mAdIdTv = finder.castView(view, R.id.tv_ad_id, "field 'mAdIdTv'");
    view = finder.findRequiredView(source, R.id.tv_crete_time, "field 'mCreteTimeTv'");
    target.mCreteTimeTv = finder.castView(view, R.id.tv_crete_time, "field 'mCreteTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.tv_cate, "field 'mCateTv'");
    target.mCateTv = finder.castView(view, R.id.tv_cate, "field 'mCateTv'");
    view = finder.findRequiredView(source, R.id.tv_cycle, "field 'mCycleTv'");
    target.mCycleTv = finder.castView(view, R.id.tv_cycle, "field 'mCycleTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'mAmountTv'");
    target.mAmountTv = finder.castView(view, R.id.tv_amount, "field 'mAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_daily_cost, "field 'mDailyCostTv'");
    target.mDailyCostTv = finder.castView(view, R.id.tv_daily_cost, "field 'mDailyCostTv'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'mMoneyTv'");
    target.mMoneyTv = finder.castView(view, R.id.tv_money, "field 'mMoneyTv'");
    // mBottomInfoView is declared as a plain View, so no cast is needed.
    view = finder.findRequiredView(source, R.id.ll_bottom_info, "field 'mBottomInfoView'");
    target.mBottomInfoView = view;
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'mGoodsCoverTv'");
    target.mGoodsCoverTv = finder.castView(view, R.id.iv_cover, "field 'mGoodsCoverTv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mGoodsNameTv'");
    target.mGoodsNameTv = finder.castView(view, R.id.tv_name, "field 'mGoodsNameTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mGoodsShopNameTv'");
    target.mGoodsShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mGoodsShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mGoodsArtNoTv'");
    target.mGoodsArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mGoodsArtNoTv'");
    view = finder.findRequiredView(source, R.id.tv_price2, "field 'mGoodsPriceTv'");
    target.mGoodsPriceTv = finder.castView(view, R.id.tv_price2, "field 'mGoodsPriceTv'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mGoodsRecyclerView'");
    target.mGoodsRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mGoodsRecyclerView'");
  }

  /**
   * Sets each field assigned in bind back to null; the click listeners attached in bind stay on
   * their views.
   */
  @Override
  public void unbind(T target) {
    target.mVVICStateView = null;
    target.mTitleBar = null;
    target.mRefuseTv = null;
    target.mPassTv = null;
    target.mAdIdTv = null;
    target.mCreteTimeTv = null;
    target.mStateTv = null;
    target.mCateTv = null;
    target.mCycleTv = null;
    target.mPriceTv = null;
    target.mAmountTv = null;
    target.mDailyCostTv = null;
    target.mMoneyTv = null;
    target.mBottomInfoView = null;
    target.mGoodsCoverTv = null;
    target.mGoodsNameTv = null;
    target.mGoodsShopNameTv = null;
    target.mGoodsArtNoTv = null;
    target.mGoodsPriceTv = null;
    target.mGoodsRecyclerView = null;
  }
}
