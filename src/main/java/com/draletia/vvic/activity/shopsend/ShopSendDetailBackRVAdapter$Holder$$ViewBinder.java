/*
 * Looks up the six views of one package row by id in the given source, casts each to its field
 * type and stores it on the holder, then clears those same fields on unbind. The holder
 * constructor depends on bind having run, because it attaches click listeners to four of these
 * fields straight afterwards.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ShopSendDetailBackRVAdapter$Holder$$ViewBinder<T extends ShopSendDetailBackRVAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails on a missing id instead of leaving the field null, and the quoted
    // field name identifies the view in that failure.
    target.mStateTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'"), R.id.tv_state, "field 'mStateTv'");
    target.mExpressNoTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_express_no, "field 'mExpressNoTv'"), R.id.tv_express_no, "field 'mExpressNoTv'");
    target.mDateTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'"), R.id.tv_date, "field 'mDateTv'");
    target.mRetryPrintTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_retry_print, "field 'mRetryPrintTv'"), R.id.tv_retry_print, "field 'mRetryPrintTv'");
    target.mExpressInfoTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_express_info, "field 'mExpressInfoTv'"), R.id.tv_express_info, "field 'mExpressInfoTv'");
    target.mTelIv = finder.castView((View) finder.findRequiredView(source, R.id.iv_tel, "field 'mTelIv'"), R.id.iv_tel, "field 'mTelIv'");
  }

  @Override
  public void unbind(T target) {
    target.mStateTv = null;
    target.mExpressNoTv = null;
    target.mDateTv = null;
    target.mRetryPrintTv = null;
    target.mExpressInfoTv = null;
    target.mTelIv = null;
  }
}
