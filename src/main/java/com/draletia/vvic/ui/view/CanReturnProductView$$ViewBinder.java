/*
 * Binds each of the eighteen view fields of CanReturnProductView to the child view with the
 * matching id, using ButterKnife's finder. unbind clears the same fields again. The view calls
 * ButterKnife.bind(this) during construction, so bind runs once per view and `source` is the view
 * itself.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CanReturnProductView$$ViewBinder<T extends com.draletia.vvic.ui.view.CanReturnProductView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming this field if R.id.iv_img is absent from the
    // inflated layout. castView fails if the view found is not a SquareImageView. The same holds
    // for every line below, so the layout must supply all eighteen ids with compatible types.
    target.mImageView = (com.lorlavik.lib.ui.imageview.SquareImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'"), R.id.iv_img, "field 'mImageView'");
    target.mSubIv = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv'"), R.id.iv_sub, "field 'mSubIv'");
    target.mAddIv = (android.widget.ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv'"), R.id.iv_add, "field 'mAddIv'");
    target.mNumTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'"), R.id.tv_num, "field 'mNumTv'");
    target.mArtNoTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'"), R.id.tv_art_no, "field 'mArtNoTv'");
    target.mMaxNumTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_max_num, "field 'mMaxNumTv'"), R.id.tv_max_num, "field 'mMaxNumTv'");
    target.mSkuTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sku, "field 'mSkuTv'"), R.id.tv_sku, "field 'mSkuTv'");
    target.mReasonTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'"), R.id.tv_reason, "field 'mReasonTv'");
    target.mReasonLayout = (android.widget.RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reason, "field 'mReasonLayout'"), R.id.rl_reason, "field 'mReasonLayout'");
    target.mDescEt = (android.widget.EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_desc, "field 'mDescEt'"), R.id.et_desc, "field 'mDescEt'");
    target.mTextNumTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text_num, "field 'mTextNumTv'"), R.id.tv_text_num, "field 'mTextNumTv'");
    target.mUploadRv = (androidx.recyclerview.widget.RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_upload, "field 'mUploadRv'"), R.id.rv_upload, "field 'mUploadRv'");
    target.mTitleTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
    target.mPriceTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
    target.mTotalNumTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_total_num, "field 'mTotalNumTv'"), R.id.tv_total_num, "field 'mTotalNumTv'");
    target.mNoticeTv = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_notice, "field 'mNoticeTv'"), R.id.tv_notice, "field 'mNoticeTv'");
    // Like every other field, this one is written directly, so the target's field must not be
    // private. These fields are simply named without the "m" prefix.
    target.llReturnAssure = (android.widget.LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_return_assure, "field 'llReturnAssure'"), R.id.ll_return_assure, "field 'llReturnAssure'");
    target.tvReturnAssure = (android.widget.TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_return_assure, "field 'tvReturnAssure'"), R.id.tv_return_assure, "field 'tvReturnAssure'");
  }

  /**
   * Nulling every bound field drops the references to the inflated children. Any use of these
   * fields after unbind throws a NullPointerException until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mSubIv = null;
    target.mAddIv = null;
    target.mNumTv = null;
    target.mArtNoTv = null;
    target.mMaxNumTv = null;
    target.mSkuTv = null;
    target.mReasonTv = null;
    target.mReasonLayout = null;
    target.mDescEt = null;
    target.mTextNumTv = null;
    target.mUploadRv = null;
    target.mTitleTv = null;
    target.mPriceTv = null;
    target.mTotalNumTv = null;
    target.mNoticeTv = null;
    target.llReturnAssure = null;
    target.tvReturnAssure = null;
  }
}
