/*
 * Copies the views of a ReturnDetailItemView's inflated layout into that view's widget fields, and
 * clears them again. It is the binder that ButterKnife looks up by the "$$ViewBinder" class-name
 * suffix when ReturnDetailItemView calls ButterKnife.bind(this). bind must run after the layout
 * has been inflated into the target, because every id is looked up inside the source view. After
 * unbind, every field is null until bind runs again.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

/**
 * Generic over the view type so that the same binder also fills the fields of a subclass of
 * ReturnDetailItemView.
 */
public class ReturnDetailItemView$$ViewBinder<T extends com.draletia.vvic.ui.view.ReturnDetailItemView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps. findRequiredView fails if the id is absent from the layout, and
   * castView converts the found view to the field's declared type. The quoted field name is only
   * the label ButterKnife puts in its error message when either step fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All 18 ids are required, none optional, so a layout that drops any one of them makes binding
    // fail instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.tv_art_no, "field 'mArtNoTv'");
    target.mArtNoTv = finder.castView(view, R.id.tv_art_no, "field 'mArtNoTv'");
    view = finder.findRequiredView(source, R.id.tv_color_size, "field 'mColorSizeTv'");
    target.mColorSizeTv = finder.castView(view, R.id.tv_color_size, "field 'mColorSizeTv'");
    view = finder.findRequiredView(source, R.id.tv_to_use_quota, "field 'mToUseQuotaTv'");
    target.mToUseQuotaTv = finder.castView(view, R.id.tv_to_use_quota, "field 'mToUseQuotaTv'");
    view = finder.findRequiredView(source, R.id.tv_used_quota, "field 'mUsedQuotaTv'");
    target.mUsedQuotaTv = finder.castView(view, R.id.tv_used_quota, "field 'mUsedQuotaTv'");
    view = finder.findRequiredView(source, R.id.tv_prohibit_use_quota, "field 'mProhibitUseQuotaTv'");
    target.mProhibitUseQuotaTv = finder.castView(view, R.id.tv_prohibit_use_quota, "field 'mProhibitUseQuotaTv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'");
    target.mReasonTv = finder.castView(view, R.id.tv_reason, "field 'mReasonTv'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'mReasonLayout'");
    target.mReasonLayout = finder.castView(view, R.id.ll_reason, "field 'mReasonLayout'");
    view = finder.findRequiredView(source, R.id.iv_reason, "field 'mReasonIv'");
    target.mReasonIv = finder.castView(view, R.id.iv_reason, "field 'mReasonIv'");
    view = finder.findRequiredView(source, R.id.tv_product_state, "field 'mProductStateTv'");
    target.mProductStateTv = finder.castView(view, R.id.tv_product_state, "field 'mProductStateTv'");
    view = finder.findRequiredView(source, R.id.iv_product_state, "field 'mProductStateIv'");
    target.mProductStateIv = finder.castView(view, R.id.iv_product_state, "field 'mProductStateIv'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.ll_fail_reason, "field 'mFailReasonLayout'");
    target.mFailReasonLayout = finder.castView(view, R.id.ll_fail_reason, "field 'mFailReasonLayout'");
    view = finder.findRequiredView(source, R.id.tv_fail_reason, "field 'mFailReasonTv'");
    target.mFailReasonTv = finder.castView(view, R.id.tv_fail_reason, "field 'mFailReasonTv'");
    view = finder.findRequiredView(source, R.id.tv_applied_return, "field 'tvAppliedReturn'");
    target.tvAppliedReturn = finder.castView(view, R.id.tv_applied_return, "field 'tvAppliedReturn'");
    view = finder.findRequiredView(source, R.id.tv_cancel_goods, "field 'tvCancelGoods'");
    target.tvCancelGoods = finder.castView(view, R.id.tv_cancel_goods, "field 'tvCancelGoods'");
    view = finder.findRequiredView(source, R.id.tv_refund_fail_photo, "field 'tvRefundFailPhoto'");
    target.tvRefundFailPhoto = finder.castView(view, R.id.tv_refund_fail_photo, "field 'tvRefundFailPhoto'");
  }

  /**
   * Sets the same 18 fields back to null so the target no longer holds its widgets. Any method of
   * the view that touches a widget after this call would then hit a null field.
   */
  @Override public void unbind(T target) {
    target.mImageView = null;
    target.mArtNoTv = null;
    target.mColorSizeTv = null;
    target.mToUseQuotaTv = null;
    target.mUsedQuotaTv = null;
    target.mProhibitUseQuotaTv = null;
    target.mNumTv = null;
    target.mReasonTv = null;
    target.mReasonLayout = null;
    target.mReasonIv = null;
    target.mProductStateTv = null;
    target.mProductStateIv = null;
    target.mItemLayout = null;
    target.mFailReasonLayout = null;
    target.mFailReasonTv = null;
    target.tvAppliedReturn = null;
    target.tvCancelGoods = null;
    target.tvRefundFailPhoto = null;
  }
}
