/*
 * Looks up the fourteen views of a trade record row by resource id and stores them in a
 * TradeRecordAdapter.Holder's fields, casting each one to the field's type. bind runs once per
 * holder, from the Holder constructor's ButterKnife.bind call, and unbind nulls the same fourteen
 * fields. Each lookup uses the finder's required-view call, so a missing id stops binding with the
 * quoted field name in the message; fields assigned before that point stay set.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TradeRecordAdapter$Holder$$ViewBinder<T extends TradeRecordAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Date and time text views come first; they are filled from the split pay time.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mDateTv'");
    target.mDateTv = finder.castView(view, R.id.tv_date, "field 'mDateTv'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTimeTv'");
    target.mTimeTv = finder.castView(view, R.id.tv_time, "field 'mTimeTv'");
    view = finder.findRequiredView(source, R.id.tv_type_text, "field 'mTypeTextTv'");
    target.mTypeTextTv = finder.castView(view, R.id.tv_type_text, "field 'mTypeTextTv'");
    view = finder.findRequiredView(source, R.id.tv_type_amount, "field 'mTypeAmountTv'");
    target.mTypeAmountTv = finder.castView(view, R.id.tv_type_amount, "field 'mTypeAmountTv'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'mBalanceTv'");
    target.mBalanceTv = finder.castView(view, R.id.tv_balance, "field 'mBalanceTv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    // The extra-details container that the adapter shows or hides by the item's expand flag.
    view = finder.findRequiredView(source, R.id.ll_other, "field 'mOtherLayout'");
    target.mOtherLayout = finder.castView(view, R.id.ll_other, "field 'mOtherLayout'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'mNumberTv'");
    target.mNumberTv = finder.castView(view, R.id.tv_number, "field 'mNumberTv'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'mPayTypeTv'");
    target.mPayTypeTv = finder.castView(view, R.id.tv_pay_type, "field 'mPayTypeTv'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mInfoTv'");
    target.mInfoTv = finder.castView(view, R.id.tv_info, "field 'mInfoTv'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'mArrowIv'");
    target.mArrowIv = finder.castView(view, R.id.iv_arrow, "field 'mArrowIv'");
    // The root layout is the row's click target; the adapter stores the row position in its tag.
    view = finder.findRequiredView(source, R.id.rl_root, "field 'mRootLayout'");
    target.mRootLayout = finder.castView(view, R.id.rl_root, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
    // This field breaks the m-prefix naming of the others, but the id and the message still match
    // it.
    view = finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'");
    target.tvDescribe = finder.castView(view, R.id.tv_describe, "field 'tvDescribe'");
  }

  /**
   * Nulls all fourteen fields so the holder stops referring to the row's views.
   */
  @Override
  public void unbind(T target) {
    target.mDateTv = null;
    target.mTimeTv = null;
    target.mTypeTextTv = null;
    target.mTypeAmountTv = null;
    target.mBalanceTv = null;
    target.mNameTv = null;
    target.mOtherLayout = null;
    target.mNumberTv = null;
    target.mPayTypeTv = null;
    target.mInfoTv = null;
    target.mArrowIv = null;
    target.mRootLayout = null;
    target.mStateTv = null;
    target.tvDescribe = null;
  }
}
