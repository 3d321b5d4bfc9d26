/*
 * Connects each field of a two-column grid holder to its view in an inflated item layout, and
 * later lets go of those views. bind looks up every view by resource id in the given source and
 * assigns it, casting where the field type is narrower than View. unbind sets the same seventeen
 * fields back to null, so the holder no longer refers to the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * The type bound T limits targets to the two-column holder, whose fields this class assigns
 * directly.
 */
public class StallHomeAdapter$TwoHolder$$ViewBinder<T extends StallHomeAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.ll_item, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
    target.mArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
    view = finder.findRequiredView(source, R.id.goods_price_view, "field 'mGoodsPriceView'");
    target.mGoodsPriceView = finder.castView(view, R.id.goods_price_view, "field 'mGoodsPriceView'");
    view = finder.findRequiredView(source, R.id.tv_sales_num, "field 'mSalesNumTv'");
    target.mSalesNumTv = finder.castView(view, R.id.tv_sales_num, "field 'mSalesNumTv'");
    view = finder.findRequiredView(source, R.id.iv_video, "field 'mVideoFlagIv'");
    target.mVideoFlagIv = finder.castView(view, R.id.iv_video, "field 'mVideoFlagIv'");
    view = finder.findRequiredView(source, R.id.iv_theft, "field 'mTheftIv'");
    target.mTheftIv = finder.castView(view, R.id.iv_theft, "field 'mTheftIv'");
    view = finder.findRequiredView(source, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
    target.mFeedFavoriteIv = finder.castView(view, R.id.iv_feed_favorite, "field 'mFeedFavoriteIv'");
    view = finder.findRequiredView(source, R.id.fl_img, "field 'mImgLayout'");
    target.mImgLayout = finder.castView(view, R.id.fl_img, "field 'mImgLayout'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'mLayoutPrice'");
    target.mLayoutPrice = finder.castView(view, R.id.rl_price, "field 'mLayoutPrice'");
    // The shade, favourited-overlay, same-look and in-stock views skip castView because their
    // fields are declared as plain View, so any view type is accepted for these ids.
    view = finder.findRequiredView(source, R.id.search_result_lyt_shade, "field 'mShadeView'");
    target.mShadeView = view;
    view = finder.findRequiredView(source, R.id.search_result_shade_lyt_favorited, "field 'mFavoritedView'");
    target.mFavoritedView = view;
    view = finder.findRequiredView(source, R.id.search_result_shade_lyt_same_more, "field 'mShadeSameView'");
    target.mShadeSameView = view;
    view = finder.findRequiredView(source, R.id.ll_tags, "field 'mTagsLayout'");
    target.mTagsLayout = finder.castView(view, R.id.ll_tags, "field 'mTagsLayout'");
    view = finder.findRequiredView(source, R.id.iv_goods_in_stock, "field 'mGoodsInStockBg'");
    target.mGoodsInStockBg = view;
  }

  @Override
  public void unbind(T target) {
    target.mItemLayout = null;
    target.mImageView = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mArtNoTv = null;
    target.mGoodsPriceView = null;
    target.mSalesNumTv = null;
    target.mVideoFlagIv = null;
    target.mTheftIv = null;
    target.mFeedFavoriteIv = null;
    target.mImgLayout = null;
    target.mLayoutPrice = null;
    target.mShadeView = null;
    target.mFavoritedView = null;
    target.mShadeSameView = null;
    target.mTagsLayout = null;
    target.mGoodsInStockBg = null;
  }
}
