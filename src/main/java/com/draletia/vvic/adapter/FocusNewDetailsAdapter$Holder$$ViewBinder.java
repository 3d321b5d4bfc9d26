/*
 * Binds each view of one adapter row to the matching field of the row's holder, and later clears
 * those fields. bind looks up each required view by its resource id inside the source and assigns
 * it, cast to the field's declared type. unbind sets the same fields back to null. The holder
 * constructor calls ButterKnife.bind, which reaches this binder, so every field is filled before
 * any listener setup in the holder runs. The fields handled here and the annotated fields on the
 * holder must stay in step.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * T is bounded by the holder type, so a subclass of the holder can reuse this binder and reach the
 * same package-visible fields.
 */
public class FocusNewDetailsAdapter$Holder$$ViewBinder<T extends FocusNewDetailsAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  /**
   * For each field, findRequiredView fails with the quoted field description if the id is missing
   * from the inflated layout, so a row layout lacking any of these ids breaks holder creation.
   * castView then converts the view to the field's type, such as TextView, TagTextView or
   * JZVideoPlayerStandard.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the target field keeps each result.
    View view;
    view = finder.findRequiredView(source, R.id.tv_slogan, "field 'mSloganTv'");
    target.mSloganTv = finder.castView(view, R.id.tv_slogan, "field 'mSloganTv'");
    view = finder.findRequiredView(source, R.id.ll_product_item, "field 'mProductItemLayout'");
    target.mProductItemLayout = finder.castView(view, R.id.ll_product_item, "field 'mProductItemLayout'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'mBannerLayout'");
    target.mBannerLayout = finder.castView(view, R.id.rl_banner, "field 'mBannerLayout'");
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'mBannerVp'");
    target.mBannerVp = finder.castView(view, R.id.vp_banner, "field 'mBannerVp'");
    view = finder.findRequiredView(source, R.id.ll_dot_container, "field 'mDotContainerLayout'");
    target.mDotContainerLayout = finder.castView(view, R.id.ll_dot_container, "field 'mDotContainerLayout'");
    view = finder.findRequiredView(source, R.id.ll_video_tab, "field 'mVideoTabLayout'");
    target.mVideoTabLayout = finder.castView(view, R.id.ll_video_tab, "field 'mVideoTabLayout'");
    view = finder.findRequiredView(source, R.id.tv_video_tab, "field 'mVideoTabTv'");
    target.mVideoTabTv = finder.castView(view, R.id.tv_video_tab, "field 'mVideoTabTv'");
    view = finder.findRequiredView(source, R.id.tv_pic_tab, "field 'mPicTabTv'");
    target.mPicTabTv = finder.castView(view, R.id.tv_pic_tab, "field 'mPicTabTv'");
    view = finder.findRequiredView(source, R.id.video_player, "field 'mVideoPlayer'");
    target.mVideoPlayer = finder.castView(view, R.id.video_player, "field 'mVideoPlayer'");
    view = finder.findRequiredView(source, R.id.tv_exit_video, "field 'mExitVideoTv'");
    target.mExitVideoTv = finder.castView(view, R.id.tv_exit_video, "field 'mExitVideoTv'");
    view = finder.findRequiredView(source, R.id.iv_download_img, "field 'mDownloadImgIv'");
    target.mDownloadImgIv = finder.castView(view, R.id.iv_download_img, "field 'mDownloadImgIv'");
    // mLackView is declared as a plain View, so a direct cast is enough and castView is not used;
    // the two recommendation views below are handled the same way.
    view = finder.findRequiredView(source, R.id.rl_lack, "field 'mLackView'");
    target.mLackView = (View) view;
    view = finder.findRequiredView(source, R.id.tv_stall_name, "field 'mStallNameTv'");
    target.mStallNameTv = finder.castView(view, R.id.tv_stall_name, "field 'mStallNameTv'");
    view = finder.findRequiredView(source, R.id.tv_new_time, "field 'mNewTimeTv'");
    target.mNewTimeTv = finder.castView(view, R.id.tv_new_time, "field 'mNewTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_upload_count, "field 'mUploadCountTv'");
    target.mUploadCountTv = finder.castView(view, R.id.tv_upload_count, "field 'mUploadCountTv'");
    view = finder.findRequiredView(source, R.id.tv_upload, "field 'mUploadTv'");
    target.mUploadTv = finder.castView(view, R.id.tv_upload, "field 'mUploadTv'");
    view = finder.findRequiredView(source, R.id.ll_favorite, "field 'mFavoriteLayout'");
    target.mFavoriteLayout = finder.castView(view, R.id.ll_favorite, "field 'mFavoriteLayout'");
    view = finder.findRequiredView(source, R.id.iv_favorite, "field 'mFavoriteIv'");
    target.mFavoriteIv = finder.castView(view, R.id.iv_favorite, "field 'mFavoriteIv'");
    view = finder.findRequiredView(source, R.id.tv_favorite, "field 'mFavoriteTv'");
    target.mFavoriteTv = finder.castView(view, R.id.tv_favorite, "field 'mFavoriteTv'");
    view = finder.findRequiredView(source, R.id.ll_recommend_divider, "field 'mRecommendDividerView'");
    target.mRecommendDividerView = (View) view;
    view = finder.findRequiredView(source, R.id.rl_recommend, "field 'mRecommendView'");
    target.mRecommendView = (View) view;
    view = finder.findRequiredView(source, R.id.iv_recommend, "field 'mRecommendIv'");
    target.mRecommendIv = finder.castView(view, R.id.iv_recommend, "field 'mRecommendIv'");
    view = finder.findRequiredView(source, R.id.tv_recommend_item_name, "field 'mRecommendItemNameTv'");
    target.mRecommendItemNameTv = finder.castView(view, R.id.tv_recommend_item_name, "field 'mRecommendItemNameTv'");
    view = finder.findRequiredView(source, R.id.ll_recommend_slogan, "field 'mRecommendSloganLayout'");
    target.mRecommendSloganLayout = finder.castView(view, R.id.ll_recommend_slogan, "field 'mRecommendSloganLayout'");
    view = finder.findRequiredView(source, R.id.tv_recommend_price, "field 'mRecommendPriceTv'");
    target.mRecommendPriceTv = finder.castView(view, R.id.tv_recommend_price, "field 'mRecommendPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_recommend_upload_count, "field 'mRecommendUploadCountTv'");
    target.mRecommendUploadCountTv = finder.castView(view, R.id.tv_recommend_upload_count, "field 'mRecommendUploadCountTv'");
    view = finder.findRequiredView(source, R.id.tv_recommend_new_time, "field 'mRecommendNewTimeTv'");
    target.mRecommendNewTimeTv = finder.castView(view, R.id.tv_recommend_new_time, "field 'mRecommendNewTimeTv'");
  }

  /**
   * Only nulls the fields; listeners that the holder constructor set on these views stay attached
   * to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mSloganTv = null;
    target.mProductItemLayout = null;
    target.mBannerLayout = null;
    target.mBannerVp = null;
    target.mDotContainerLayout = null;
    target.mVideoTabLayout = null;
    target.mVideoTabTv = null;
    target.mPicTabTv = null;
    target.mVideoPlayer = null;
    target.mExitVideoTv = null;
    target.mDownloadImgIv = null;
    target.mLackView = null;
    target.mStallNameTv = null;
    target.mNewTimeTv = null;
    target.mPriceTv = null;
    target.mUploadCountTv = null;
    target.mUploadTv = null;
    target.mFavoriteLayout = null;
    target.mFavoriteIv = null;
    target.mFavoriteTv = null;
    target.mRecommendDividerView = null;
    target.mRecommendView = null;
    target.mRecommendIv = null;
    target.mRecommendItemNameTv = null;
    target.mRecommendSloganLayout = null;
    target.mRecommendPriceTv = null;
    target.mRecommendUploadCountTv = null;
    target.mRecommendNewTimeTv = null;
  }
}
