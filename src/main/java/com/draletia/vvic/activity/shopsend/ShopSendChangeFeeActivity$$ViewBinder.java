/*
 * Binds the change-fee screen's views into the activity's package-visible fields by resource id,
 * and clears them again on unbind. bind looks up each view through the ButterKnife Finder and
 * casts it to the type declared on the activity's field. unbind nulls the same ten fields so the
 * activity no longer holds references to its views.
 */
package com.draletia.vvic.activity.shopsend;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.pull2refresh.PullToRefreshRecyclerView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ShopSendChangeFeeActivity$$ViewBinder<T extends ShopSendChangeFeeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout and puts the quoted
    // field name in its message. Every id here must therefore exist in the layout that was set
    // before binding.
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    // castView converts to the field's declared type through the generic target. If a field's type
    // in the activity changes, the view in the layout must be of a matching class.
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ll_fee, "field 'mLayoutFee'");
    target.mLayoutFee = finder.castView(view, R.id.ll_fee, "field 'mLayoutFee'");
    view = finder.findRequiredView(source, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    target.mPullToRefreshRecyclerView = finder.castView(view, R.id.rv_pull_refresh, "field 'mPullToRefreshRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_origin_price, "field 'mOriginPriceTv'");
    target.mOriginPriceTv = finder.castView(view, R.id.tv_origin_price, "field 'mOriginPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTotalPriceTv'");
    target.mTotalPriceTv = finder.castView(view, R.id.tv_total_price, "field 'mTotalPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_total_msg_price, "field 'mTotalMsgPriceTv'");
    target.mTotalMsgPriceTv = finder.castView(view, R.id.tv_total_msg_price, "field 'mTotalMsgPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_back_fee, "field 'mBackPriceTv'");
    target.mBackPriceTv = finder.castView(view, R.id.tv_back_fee, "field 'mBackPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_msg_price, "field 'mMsgPriceTv'");
    target.mMsgPriceTv = finder.castView(view, R.id.tv_msg_price, "field 'mMsgPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv'");
    target.mConfirmTv = finder.castView(view, R.id.tv_confirm, "field 'mConfirmTv'");
  }

  /**
   * Call unbind only after bind. Once it has run, any access to these fields from the activity
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.mVVICStateView = null;
    target.mTitleBar = null;
    target.mLayoutFee = null;
    target.mPullToRefreshRecyclerView = null;
    target.mOriginPriceTv = null;
    target.mTotalPriceTv = null;
    target.mTotalMsgPriceTv = null;
    target.mBackPriceTv = null;
    target.mMsgPriceTv = null;
    target.mConfirmTv = null;
  }
}
