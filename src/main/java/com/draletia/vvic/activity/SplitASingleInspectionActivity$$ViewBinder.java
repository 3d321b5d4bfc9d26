/*
 * Connects the activity's view fields to views in its layout and later releases them. bind looks
 * up eighteen resource ids in the source, casts each view to its field's type and stores it.
 * unbind sets the same eighteen fields to null so the activity stops holding view references. bind
 * has to run before any field is read, and unbind after the views are no longer needed.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

/**
 * The type parameter lets one binder serve the activity or a subclass, because it only assigns
 * fields reachable through SplitASingleInspectionActivity.
 */
public class SplitASingleInspectionActivity$$ViewBinder<T extends SplitASingleInspectionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each looked-up view only until it is cast and stored, so the pairs
    // below are independent and their order carries no meaning.
    View view;
    // The quoted text names the field only for the error raised when the id is absent from source.
    // A missing view stops binding there and leaves the later fields unset.
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    // castView checks the found view against the field's declared type, so changing a widget's
    // class in the layout fails here instead of at first use.
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv'");
    target.mSubIv = finder.castView(view, R.id.iv_sub, "field 'mSubIv'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv'");
    target.mAddIv = finder.castView(view, R.id.iv_add, "field 'mAddIv'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mNumTv'");
    target.mNumTv = finder.castView(view, R.id.tv_num, "field 'mNumTv'");
    view = finder.findRequiredView(source, R.id.tv_quantity_to_be_refunded, "field 'tvQuantityToRefunded'");
    target.tvQuantityToRefunded = finder.castView(view, R.id.tv_quantity_to_be_refunded, "field 'tvQuantityToRefunded'");
    view = finder.findRequiredView(source, R.id.tv_max_num, "field 'mMaxNumTv'");
    target.mMaxNumTv = finder.castView(view, R.id.tv_max_num, "field 'mMaxNumTv'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'");
    target.mReasonTv = finder.castView(view, R.id.tv_reason, "field 'mReasonTv'");
    view = finder.findRequiredView(source, R.id.rl_reason, "field 'mReasonLayout'");
    target.mReasonLayout = finder.castView(view, R.id.rl_reason, "field 'mReasonLayout'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'mDescEt'");
    target.mDescEt = finder.castView(view, R.id.et_desc, "field 'mDescEt'");
    view = finder.findRequiredView(source, R.id.tv_text_num, "field 'mTextNumTv'");
    target.mTextNumTv = finder.castView(view, R.id.tv_text_num, "field 'mTextNumTv'");
    // Only the view reference is stored here, with no adapter or layout manager attached.
    view = finder.findRequiredView(source, R.id.rv_upload, "field 'mUploadRv'");
    target.mUploadRv = finder.castView(view, R.id.rv_upload, "field 'mUploadRv'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'mTvRmb'");
    target.mTvRmb = finder.castView(view, R.id.tv_rmb, "field 'mTvRmb'");
    view = finder.findRequiredView(source, R.id.tv_sn, "field 'tvSn'");
    target.tvSn = finder.castView(view, R.id.tv_sn, "field 'tvSn'");
    // Adding a view takes a lookup-and-cast pair here and a matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
  }

  /**
   * Every field set in bind must be cleared here. A field left out would keep its view, and
   * through it the old layout, reachable from the activity.
   */
  @Override
  public void unbind(T target) {
    // The views are only dereferenced, not detached or altered, so nothing on screen changes when
    // this runs.
    target.mVVICStateView = null;
    target.mSubmitTv = null;
    target.mTitleBar = null;
    target.mImageView = null;
    target.mSubIv = null;
    target.mAddIv = null;
    target.mNumTv = null;
    target.tvQuantityToRefunded = null;
    target.mMaxNumTv = null;
    target.mReasonTv = null;
    target.mReasonLayout = null;
    target.mDescEt = null;
    target.mTextNumTv = null;
    target.mUploadRv = null;
    target.mTvTitle = null;
    target.mTvRmb = null;
    target.tvSn = null;
    target.llBottom = null;
  }
}
