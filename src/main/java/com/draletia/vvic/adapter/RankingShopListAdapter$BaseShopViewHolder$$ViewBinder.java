/*
 * Binds the eight row views that both shop ranking layouts share, and clears them again. bind
 * looks up each id under the source view and casts it to the type of its field. unbind sets the
 * same fields back to null, so the holder no longer refers to the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RankingShopListAdapter$BaseShopViewHolder$$ViewBinder<T extends RankingShopListAdapter.BaseShopViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, with the quoted field description, when the layout lacks the id. So
    // every layout used with this holder must contain all eight ids below.
    view = finder.findRequiredView(source, R.id.tv_ranking_tag, "field 'mRankingTagTv'");
    target.mRankingTagTv = finder.castView(view, R.id.tv_ranking_tag, "field 'mRankingTagTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
    target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
    view = finder.findRequiredView(source, R.id.iv_focus, "field 'mFocusIv'");
    target.mFocusIv = finder.castView(view, R.id.iv_focus, "field 'mFocusIv'");
    view = finder.findRequiredView(source, R.id.tv_upload_num, "field 'mTvUploadNum'");
    target.mTvUploadNum = finder.castView(view, R.id.tv_upload_num, "field 'mTvUploadNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'mTvSaleNum'");
    target.mTvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'mTvSaleNum'");
    view = finder.findRequiredView(source, R.id.rv_goods, "field 'mGoodsRv'");
    target.mGoodsRv = finder.castView(view, R.id.rv_goods, "field 'mGoodsRv'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields that bind sets, so a new binding above needs a matching
    // line here.
    target.mRankingTagTv = null;
    target.mShopNameTv = null;
    target.mBlackListShopNameTv = null;
    target.mMarketTv = null;
    target.mFocusIv = null;
    target.mTvUploadNum = null;
    target.mTvSaleNum = null;
    target.mGoodsRv = null;
  }
}
