/*
 * Connects each view field of a GoodsViewHolder to its view in the card layout and releases those
 * links again. bind looks up every field by its resource id in the source view and casts it to the
 * field's declared type. unbind clears the same fourteen fields to null. bind must run before any
 * field is read, which the holder's constructor ensures through ButterKnife.bind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class LiveResourceCardAdapter$GoodsViewHolder$$ViewBinder<T extends LiveResourceCardAdapter.GoodsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the layout lacks the id, findRequiredView fails with an error
    // naming the quoted field. A layout that drops any one of these ids therefore breaks binding
    // of the whole card, not just that field.
    view = finder.findRequiredView(source, R.id.iv_new_style, "field 'mNewStyleIv'");
    // castView converts the found view to the field's declared type. A view of an incompatible
    // class fails here, with the same field description, instead of failing later when the field
    // is used.
    target.mNewStyleIv = finder.castView(view, R.id.iv_new_style, "field 'mNewStyleIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
    target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
    view = finder.findRequiredView(source, R.id.tv_sales_num, "field 'mSalesNumTv'");
    target.mSalesNumTv = finder.castView(view, R.id.tv_sales_num, "field 'mSalesNumTv'");
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
    target.mTagsLayout = finder.castView(view, R.id.ll_tags, "field 'mTagsLayout'");
    view = finder.findRequiredView(source, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
    target.mFeedFavoriteIv = finder.castView(view, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
    view = finder.findRequiredView(source, R.id.cl_bottom_info, "field 'clBottomInfo'");
    target.clBottomInfo = finder.castView(view, R.id.cl_bottom_info, "field 'clBottomInfo'");
    view = finder.findRequiredView(source, R.id.tv_more_same_model, "field 'mMoreSameModelTv'");
    target.mMoreSameModelTv = finder.castView(view, R.id.tv_more_same_model, "field 'mMoreSameModelTv'");
    view = finder.findRequiredView(source, R.id.ll_more_same_model, "field 'mMoreSameModelLl'");
    target.mMoreSameModelLl = finder.castView(view, R.id.ll_more_same_model, "field 'mMoreSameModelLl'");
    view = finder.findRequiredView(source, R.id.ll_credit_level, "field 'mCreditLevelView'");
    // This field is declared as a plain View, so the found view is stored directly without a cast.
    target.mCreditLevelView = view;
    view = finder.findRequiredView(source, R.id.tv_credit_level_name, "field 'mCreditLevelNameTv'");
    target.mCreditLevelNameTv = finder.castView(view, R.id.tv_credit_level_name, "field 'mCreditLevelNameTv'");
    view = finder.findRequiredView(source, R.id.tv_credit_level_desc, "field 'mCreditLevelDescTv'");
    target.mCreditLevelDescTv = finder.castView(view, R.id.tv_credit_level_desc, "field 'mCreditLevelDescTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_ranking, "field 'mShopRankingTv'");
    target.mShopRankingTv = finder.castView(view, R.id.tv_shop_ranking, "field 'mShopRankingTv'");
    view = finder.findRequiredView(source, R.id.ll_bottom_tags, "field 'mBottomTagsLl'");
    target.mBottomTagsLl = finder.castView(view, R.id.ll_bottom_tags, "field 'mBottomTagsLl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the holder drop its view references. After unbind any access to
    // these fields yields null, so unbind must come after the holder's last use.
    target.mNewStyleIv = null;
    target.mNameTv = null;
    target.mGoodsPriceView = null;
    target.mSalesNumTv = null;
    target.mTagsLayout = null;
    target.mFeedFavoriteIv = null;
    target.clBottomInfo = null;
    target.mMoreSameModelTv = null;
    target.mMoreSameModelLl = null;
    target.mCreditLevelView = null;
    target.mCreditLevelNameTv = null;
    target.mCreditLevelDescTv = null;
    target.mShopRankingTv = null;
    target.mBottomTagsLl = null;
  }
}
