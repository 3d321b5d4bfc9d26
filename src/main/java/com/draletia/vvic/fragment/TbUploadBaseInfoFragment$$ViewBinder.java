/*
 * Connects the fragment's layout to its fields and click handlers. bind looks up each required
 * view in source by resource id, casts it to the field's type and stores it on target. It also
 * attaches listeners that pass row clicks to target.edit and switch changes to
 * target.onCheckedEdit. unbind clears every field that bind assigned. Views that only get a
 * listener are never stored, so unbind has nothing to clear for them.
 */
package com.draletia.vvic.fragment;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.draletia.vvic.R;

/**
 * T is bounded to the fragment so the binder can write its package-private fields directly, and
 * subclasses of the fragment can reuse it.
 */
public class TbUploadBaseInfoFragment$$ViewBinder<T extends TbUploadBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each step overwrites it before casting or
    // attaching a listener, so the order of steps only matters within a pair.
    View view;
    // findRequiredView fails when the id is not in source. The quoted description names the field
    // or method in that failure message.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mCodeTv'");
    target.mCodeTv = finder.castView(view, R.id.tv_code, "field 'mCodeTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_profit, "field 'mProfitTv'");
    target.mProfitTv = finder.castView(view, R.id.tv_profit, "field 'mProfitTv'");
    view = finder.findRequiredView(source, R.id.tv_shop_category, "field 'mShopCategoryTv'");
    target.mShopCategoryTv = finder.castView(view, R.id.tv_shop_category, "field 'mShopCategoryTv'");
    view = finder.findRequiredView(source, R.id.tv_delivery_mould, "field 'mDeliveryMouldTv'");
    target.mDeliveryMouldTv = finder.castView(view, R.id.tv_delivery_mould, "field 'mDeliveryMouldTv'");
    view = finder.findRequiredView(source, R.id.tv_shelf_time, "field 'mShelfTimeTv'");
    target.mShelfTimeTv = finder.castView(view, R.id.tv_shelf_time, "field 'mShelfTimeTv'");
    // This row is both stored and clickable, so one lookup serves both the field and the listener.
    view = finder.findRequiredView(source, R.id.rl_edit_specific_shelf_time, "field 'mEditSpecificShelfTimeRL' and method 'edit'");
    target.mEditSpecificShelfTimeRL = finder.castView(view, R.id.rl_edit_specific_shelf_time, "field 'mEditSpecificShelfTimeRL'");
    // The debouncing listener suppresses rapid repeated clicks, so one tap does not start the same
    // edit screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_specific_shelf_time, "field 'mSpecificShelfTimeTv'");
    target.mSpecificShelfTimeTv = finder.castView(view, R.id.tv_specific_shelf_time, "field 'mSpecificShelfTimeTv'");
    // Both switches go to onCheckedEdit, which tells them apart by view id. The cast to
    // CompoundButton is needed to attach the checked-change listener.
    view = finder.findRequiredView(source, R.id.sb_mobile_detail, "field 'mMobileDetailSb' and method 'onCheckedEdit'");
    target.mMobileDetailSb = finder.castView(view, R.id.sb_mobile_detail, "field 'mMobileDetailSb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedEdit(button, checked);
        // Reports the change to the Sensors Data auto-track helper after the fragment has handled
        // it.
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
      }
    });
    view = finder.findRequiredView(source, R.id.sb_recommend_status, "field 'mRecommendStatusSb' and method 'onCheckedEdit'");
    target.mRecommendStatusSb = finder.castView(view, R.id.sb_recommend_status, "field 'mRecommendStatusSb'");
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @SensorsDataInstrumented
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onCheckedEdit(button, checked);
        SensorsDataAutoTrackHelper.trackViewOnClick(button);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_desc_phone, "field 'mEditDescPhoneRl' and method 'edit'");
    target.mEditDescPhoneRl = finder.castView(view, R.id.rl_edit_desc_phone, "field 'mEditDescPhoneRl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_weight_mould, "field 'mWeightMouldLl' and method 'edit'");
    // Stored without castView because the field is declared as a plain View.
    target.mWeightMouldLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_weight_mould, "field 'mWeightMouldTv'");
    target.mWeightMouldTv = finder.castView(view, R.id.tv_weight_mould, "field 'mWeightMouldTv'");
    // From here on the rows are only clickable. No field is assigned, and each one is routed to
    // edit, which switches on the view id.
    view = finder.findRequiredView(source, R.id.rl_edit_title, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_num, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_profit, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shop_category, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_delivery_mould, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_desc, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_shelf_time, "method 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.edit(clicked);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned. The listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
    target.mCodeTv = null;
    target.mPriceTv = null;
    target.mProfitTv = null;
    target.mShopCategoryTv = null;
    target.mDeliveryMouldTv = null;
    target.mShelfTimeTv = null;
    target.mEditSpecificShelfTimeRL = null;
    target.mSpecificShelfTimeTv = null;
    target.mMobileDetailSb = null;
    target.mRecommendStatusSb = null;
    target.mEditDescPhoneRl = null;
    target.mWeightMouldLl = null;
    target.mWeightMouldTv = null;
  }
}
