/*
 * Wires each annotated view field of a RankingTotalItemGzView to the child view with the matching
 * resource id, and clears those fields again. bind looks up every id through the supplied finder
 * as a required view, so a layout missing any of the twenty ids makes binding fail with the quoted
 * field name in the error, rather than leaving a null field behind. castView then converts each
 * found View to the field's declared type. unbind nulls the same twenty fields in the same order,
 * and after that any setter on the target that touches a view would hit a null reference until
 * bind runs again.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RankingTotalItemGzView$$ViewBinder<T extends RankingTotalItemGzView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches. When the view calls ButterKnife.bind(this), the
   * source is the view itself, whose inflated children carry these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and only carries the found View to the cast on the
    // following line.
    View view;
    // The quoted string is used only in the error raised when the id is absent or the view has
    // another type, so it names the field that was being bound.
    view = finder.findRequiredView(source, R.id.iv_number_bg, "field 'mNumberBgIv'");
    target.mNumberBgIv = finder.castView(view, R.id.iv_number_bg, "field 'mNumberBgIv'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.tv_number, "field 'mNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'mShopNameTv'");
    target.mShopNameTv = finder.castView(view, R.id.tv_shop_name, "field 'mShopNameTv'");
    view = finder.findRequiredView(source, R.id.tv_market, "field 'mMarketTv'");
    target.mMarketTv = finder.castView(view, R.id.tv_market, "field 'mMarketTv'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.iv_status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'mSaleTv'");
    target.mSaleTv = finder.castView(view, R.id.tv_sale, "field 'mSaleTv'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv'");
    target.mUploadTv = finder.castView(view, R.id.tv_upload, "field 'mUploadTv'");
    // The four RatingBar fields come in normal and full pairs for red and yellow.
    // RankingTotalItemGzView shows at most one bar of each pair at a time.
    view = finder.findRequiredView(source, R.id.rb_red, "field 'mRbRed'");
    target.mRbRed = finder.castView(view, R.id.rb_red, "field 'mRbRed'");
    view = finder.findRequiredView(source, R.id.rb_red_full, "field 'mRbRedFull'");
    target.mRbRedFull = finder.castView(view, R.id.rb_red_full, "field 'mRbRedFull'");
    view = finder.findRequiredView(source, R.id.rb_yellow, "field 'mRbYellow'");
    target.mRbYellow = finder.castView(view, R.id.rb_yellow, "field 'mRbYellow'");
    view = finder.findRequiredView(source, R.id.rb_yellow_full, "field 'mRbYellowFull'");
    target.mRbYellowFull = finder.castView(view, R.id.rb_yellow_full, "field 'mRbYellowFull'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlAttention = finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view = finder.findRequiredView(source, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    target.mBlackListShopNameTv = finder.castView(view, R.id.tv_blacklist_shop_name, "field 'mBlackListShopNameTv'");
    view = finder.findRequiredView(source, R.id.market_item_tv_concern, "field 'mMarketItemConcern'");
    target.mMarketItemConcern = finder.castView(view, R.id.market_item_tv_concern, "field 'mMarketItemConcern'");
    view = finder.findRequiredView(source, R.id.rl_actual_sale_rate_of_goods, "field 'mRlActualSaleRateOfGoods'");
    target.mRlActualSaleRateOfGoods = finder.castView(view, R.id.rl_actual_sale_rate_of_goods, "field 'mRlActualSaleRateOfGoods'");
    view = finder.findRequiredView(source, R.id.rl_the_delivery_rate, "field 'mRlThedeliveryRate'");
    target.mRlThedeliveryRate = finder.castView(view, R.id.rl_the_delivery_rate, "field 'mRlThedeliveryRate'");
    // The two insufficient-data text views are bound here because the rating setters swap them in
    // place of the bars.
    view = finder.findRequiredView(source, R.id.tv_insufficient_data_red, "field 'mInsufficienDataRed'");
    target.mInsufficienDataRed = finder.castView(view, R.id.tv_insufficient_data_red, "field 'mInsufficienDataRed'");
    view = finder.findRequiredView(source, R.id.tv_insufficient_data_yellow, "field 'mInsufficienDataYellow'");
    target.mInsufficienDataYellow = finder.castView(view, R.id.tv_insufficient_data_yellow, "field 'mInsufficienDataYellow'");
    view = finder.findRequiredView(source, R.id.tv_upload_num, "field 'mTvUploadNum'");
    target.mTvUploadNum = finder.castView(view, R.id.tv_upload_num, "field 'mTvUploadNum'");
    view = finder.findRequiredView(source, R.id.tv_sale_num, "field 'mTvSaleNum'");
    target.mTvSaleNum = finder.castView(view, R.id.tv_sale_num, "field 'mTvSaleNum'");
  }

  /**
   * unbind clears fields in the bind order, so the target no longer holds references to views from
   * this layout.
   */
  @Override public void unbind(T target) {
    target.mNumberBgIv = null;
    target.mNumberTv = null;
    target.mShopNameTv = null;
    target.mMarketTv = null;
    target.mStatusIv = null;
    target.mSaleTv = null;
    target.mUploadTv = null;
    target.mRbRed = null;
    target.mRbRedFull = null;
    target.mRbYellow = null;
    target.mRbYellowFull = null;
    target.mLlAttention = null;
    target.mBlackListShopNameTv = null;
    target.mMarketItemConcern = null;
    target.mRlActualSaleRateOfGoods = null;
    target.mRlThedeliveryRate = null;
    target.mInsufficienDataRed = null;
    target.mInsufficienDataYellow = null;
    target.mTvUploadNum = null;
    target.mTvSaleNum = null;
  }
}
