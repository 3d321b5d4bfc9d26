/*
 * Binds each view id in CancelPintuanOrderActivity's layout to its matching field and wires the
 * submit button and reason row to the activity's submit and selectReason methods. Unbind later
 * clears the field references.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class CancelPintuanOrderActivity$$ViewBinder<T extends CancelPintuanOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the mSubmitTv field and the submit click, so this id must exist in
    // the layout or binding fails with the description given here.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'submit'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    // The debouncing listener ignores a second tap that comes before the first one has been
    // handled, so a rapid double tap on submit runs submit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    target.mPriceTv = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'"), R.id.tv_price, "field 'mPriceTv'");
    target.mCostDetailTv = finder.castView(finder.findRequiredView(source, R.id.cost_detail_tv, "field 'mCostDetailTv'"), R.id.cost_detail_tv, "field 'mCostDetailTv'");
    target.mRemarkEt = finder.castView(finder.findRequiredView(source, R.id.et_remark, "field 'mRemarkEt'"), R.id.et_remark, "field 'mRemarkEt'");
    target.mRemarkCountTv = finder.castView(finder.findRequiredView(source, R.id.remark_count_tv, "field 'mRemarkCountTv'"), R.id.remark_count_tv, "field 'mRemarkCountTv'");
    target.mVVICStateView = finder.castView(finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'"), R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mReasonTv = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'mReasonTv'"), R.id.tv_reason, "field 'mReasonTv'");
    target.mReasonChoiceTv = finder.castView(finder.findRequiredView(source, R.id.reason_choice_tip_tv, "field 'mReasonChoiceTv'"), R.id.reason_choice_tip_tv, "field 'mReasonChoiceTv'");
    target.mGoodsRv = finder.castView(finder.findRequiredView(source, R.id.rv_goods, "field 'mGoodsRv'"), R.id.rv_goods, "field 'mGoodsRv'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // The reason row is bound only for its click; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.rl_reason, "method 'selectReason'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectReason();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared here; the two click listeners stay attached to their
    // views.
    target.mSubmitTv = null;
    target.mPriceTv = null;
    target.mCostDetailTv = null;
    target.mRemarkEt = null;
    target.mRemarkCountTv = null;
    target.mVVICStateView = null;
    target.mReasonTv = null;
    target.mReasonChoiceTv = null;
    target.mGoodsRv = null;
    target.mTitleBar = null;
  }
}
