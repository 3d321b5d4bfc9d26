/*
 * Connects the fields of a ScanBarCodeBaseActivity, or a subclass, to views in its inflated layout
 * and sets up click handling. bind looks up each view by resource id through the Finder, casts it
 * to the field's declared type and stores it on the target. Three of those views (back, flash
 * light and submit) also get a debounced click listener that forwards to the target's
 * onClickAction. unbind sets every field that bind assigned back to null.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.draletia.vvic.R;

/**
 * Generic over T so one binder serves ScanBarCodeBaseActivity and every subclass, since every
 * field it sets is declared in that base class.
 */
public class ScanBarCodeBaseActivity$$ViewBinder<T extends ScanBarCodeBaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds views and listeners marked in the sub class "T" to the fields in target object.
   *
   * @param finder the interface for find subview in target object.
   * @param target the target object which contain views and listeners.
   * @param source the object which the views will find from.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error naming the given field description when the id is
    // absent from source, so a layout missing any of these ids breaks binding instead of leaving a
    // field null.
    target.mZBarView = finder.castView((View) finder.findRequiredView(source, R.id.zbar_view, "field 'mZBarView'"), R.id.zbar_view, "field 'mZBarView'");
    // Holds the looked-up view for entries that need both a field and a click listener, so one
    // lookup serves both the castView call and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.tv_back, "field 'mBackTv' and method 'onClickAction'");
    target.mBackTv = finder.castView(view, R.id.tv_back, "field 'mBackTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClickAction with the clicked view, and the activity
        // tells them apart by view id.
        target.onClickAction(p0);
      }
    });
    target.mTitleTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_flash_light, "field 'mFlashLightLayout' and method 'onClickAction'");
    target.mFlashLightLayout = finder.castView(view, R.id.ll_flash_light, "field 'mFlashLightLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.mFlashLightTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_flash_light, "field 'mFlashLightTv'"), R.id.tv_flash_light, "field 'mFlashLightTv'");
    target.mScannedCountTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_scanned_count, "field 'mScannedCountTv'"), R.id.tv_scanned_count, "field 'mScannedCountTv'");
    target.mToBeScannedCountTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_to_be_scanned_count, "field 'mToBeScannedCountTv'"), R.id.tv_to_be_scanned_count, "field 'mToBeScannedCountTv'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'mSubmitTv' and method 'onClickAction'");
    target.mSubmitTv = finder.castView(view, R.id.tv_submit, "field 'mSubmitTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAction(p0);
      }
    });
    target.mLatestScannedResultTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_latest_scanned_result, "field 'mLatestScannedResultTv'"), R.id.tv_latest_scanned_result, "field 'mLatestScannedResultTv'");
    target.mLatestScannedCodeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_latest_scanned_code, "field 'mLatestScannedCodeTv'"), R.id.tv_latest_scanned_code, "field 'mLatestScannedCodeTv'");
    target.mPreviousScannedResultTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_previous_scanned_result, "field 'mPreviousScannedResultTv'"), R.id.tv_previous_scanned_result, "field 'mPreviousScannedResultTv'");
    target.mPreviousScannedCodeTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_previous_scanned_code, "field 'mPreviousScannedCodeTv'"), R.id.tv_previous_scanned_code, "field 'mPreviousScannedCodeTv'");
    // No castView here because llReturnShopInfo is declared as a plain View, so the found view is
    // assigned directly.
    target.llReturnShopInfo = finder.findRequiredView(source, R.id.ll_return_shop_info, "field 'llReturnShopInfo'");
    target.tvReturnShopName = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_shop_name, "field 'tvReturnShopName'"), R.id.tv_return_shop_name, "field 'tvReturnShopName'");
    target.tvReturnPhoneNum = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_phone_num, "field 'tvReturnPhoneNum'"), R.id.tv_return_phone_num, "field 'tvReturnPhoneNum'");
    target.llReturnRate = finder.castView((View) finder.findRequiredView(source, R.id.ll_return_rate, "field 'llReturnRate'"), R.id.ll_return_rate, "field 'llReturnRate'");
    target.tvReturnRate = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_rate, "field 'tvReturnRate'"), R.id.tv_return_rate, "field 'tvReturnRate'");
    target.tvReturnFormula = finder.castView((View) finder.findRequiredView(source, R.id.tv_return_formula, "field 'tvReturnFormula'"), R.id.tv_return_formula, "field 'tvReturnFormula'");
  }

  /**
   * Clears every field that bind set, so the target holds no references to the old view tree; the
   * click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.mZBarView = null;
    target.mBackTv = null;
    target.mTitleTv = null;
    target.mFlashLightLayout = null;
    target.mFlashLightTv = null;
    target.mScannedCountTv = null;
    target.mToBeScannedCountTv = null;
    target.mSubmitTv = null;
    target.mLatestScannedResultTv = null;
    target.mLatestScannedCodeTv = null;
    target.mPreviousScannedResultTv = null;
    target.mPreviousScannedCodeTv = null;
    target.llReturnShopInfo = null;
    target.tvReturnShopName = null;
    target.tvReturnPhoneNum = null;
    target.llReturnRate = null;
    target.tvReturnRate = null;
    target.tvReturnFormula = null;
  }
}
