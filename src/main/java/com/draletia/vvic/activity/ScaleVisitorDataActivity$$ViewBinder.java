/*
 * Connects ScaleVisitorDataActivity's view fields to the inflated layout, wires its close button
 * to onClickAction, and clears those fields again on unbind. bind looks up each id in source,
 * casts the view to the field's declared type and stores it. unbind sets the same fields back to
 * null. The ids here must match the @Bind annotations on the activity, and each of them is
 * required.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ScaleVisitorDataActivity$$ViewBinder<T extends ScaleVisitorDataActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is absent from source, and its message names the quoted
   * field or method. A layout lacking any of these views therefore fails at bind time rather than
   * leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mContentLayout'");
    // castView converts the found View to the type of the field it is assigned to. A layout view
    // of another class fails here, using the same description in the error.
    target.mContentLayout = finder.castView(view, R.id.ll_content, "field 'mContentLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'");
    target.mTitleTv = finder.castView(view, R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.sale_data_line_y, "field 'saleDataLineY'");
    target.saleDataLineY = finder.castView(view, R.id.sale_data_line_y, "field 'saleDataLineY'");
    view = finder.findRequiredView(source, R.id.train_sale_data_line_y, "field 'trainSaleDataLineY'");
    target.trainSaleDataLineY = finder.castView(view, R.id.train_sale_data_line_y, "field 'trainSaleDataLineY'");
    view = finder.findRequiredView(source, R.id.sale_data_hsv_broken_line, "field 'saleDataBrokenLineHsv'");
    target.saleDataBrokenLineHsv = finder.castView(view, R.id.sale_data_hsv_broken_line, "field 'saleDataBrokenLineHsv'");
    view = finder.findRequiredView(source, R.id.train_sale_data_hsv_broken_line, "field 'trainSaleDataBrokenLineHsv'");
    target.trainSaleDataBrokenLineHsv = finder.castView(view, R.id.train_sale_data_hsv_broken_line, "field 'trainSaleDataBrokenLineHsv'");
    view = finder.findRequiredView(source, R.id.sale_data_broken_line, "field 'saleDataBrokenLine'");
    target.saleDataBrokenLine = finder.castView(view, R.id.sale_data_broken_line, "field 'saleDataBrokenLine'");
    view = finder.findRequiredView(source, R.id.train_sale_data_broken_line, "field 'trainSaleDataBrokenLine'");
    target.trainSaleDataBrokenLine = finder.castView(view, R.id.train_sale_data_broken_line, "field 'trainSaleDataBrokenLine'");
    view = finder.findRequiredView(source, R.id.ll_sale_line_pop_up, "field 'llSaleLineUp'");
    target.llSaleLineUp = finder.castView(view, R.id.ll_sale_line_pop_up, "field 'llSaleLineUp'");
    view = finder.findRequiredView(source, R.id.ll_train_sale_line_pop_up, "field 'llTrainSaleLineUp'");
    target.llTrainSaleLineUp = finder.castView(view, R.id.ll_train_sale_line_pop_up, "field 'llTrainSaleLineUp'");
    view = finder.findRequiredView(source, R.id.tv_line_contrast_type, "field 'tvLineContrastType'");
    target.tvLineContrastType = finder.castView(view, R.id.tv_line_contrast_type, "field 'tvLineContrastType'");
    view = finder.findRequiredView(source, R.id.tv_sale_line_pop_title, "field 'tvSaleLinePopTitle'");
    target.tvSaleLinePopTitle = finder.castView(view, R.id.tv_sale_line_pop_title, "field 'tvSaleLinePopTitle'");
    view = finder.findRequiredView(source, R.id.tv_train_sale_line_pop_title, "field 'tvTrainSaleLinePopTitle'");
    target.tvTrainSaleLinePopTitle = finder.castView(view, R.id.tv_train_sale_line_pop_title, "field 'tvTrainSaleLinePopTitle'");
    view = finder.findRequiredView(source, R.id.tv_sale_line_pop_all, "field 'tvSaleLinePopAll'");
    target.tvSaleLinePopAll = finder.castView(view, R.id.tv_sale_line_pop_all, "field 'tvSaleLinePopAll'");
    view = finder.findRequiredView(source, R.id.tv_sale_line_pop_train, "field 'tvSaleLinePopTrain'");
    target.tvSaleLinePopTrain = finder.castView(view, R.id.tv_sale_line_pop_train, "field 'tvSaleLinePopTrain'");
    view = finder.findRequiredView(source, R.id.tv_sale_line_pop_category, "field 'tvSaleLinePopCategory'");
    target.tvSaleLinePopCategory = finder.castView(view, R.id.tv_sale_line_pop_category, "field 'tvSaleLinePopCategory'");
    // These two fields are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.ll_train_title, "field 'mTrainTitleLayout'");
    target.mTrainTitleLayout = view;
    view = finder.findRequiredView(source, R.id.ll_train_sale_data_line, "field 'mTrainSaleDataLineLayout'");
    target.mTrainSaleDataLineLayout = view;
    view = finder.findRequiredView(source, R.id.tv_line_pay_time, "field 'tvLinePayTime'");
    target.tvLinePayTime = finder.castView(view, R.id.tv_line_pay_time, "field 'tvLinePayTime'");
    view = finder.findRequiredView(source, R.id.tv_line_all_custom, "field 'tvLineAllCustom'");
    target.tvLineAllCustom = finder.castView(view, R.id.tv_line_all_custom, "field 'tvLineAllCustom'");
    // The close button has no field; only its click is wired, so the description names the handler
    // method instead of a field.
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClickAction'");
    // DebouncingOnClickListener drops further clicks until the main thread has run its next queued
    // task, so a fast double tap reaches onClickAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClickAction(view);
      }
    });
  }

  /**
   * Nulls exactly the fields that bind set, so the activity stops holding its views. The close
   * button's listener stays attached to the view itself.
   */
  @Override
  public void unbind(T target) {
    target.mContentLayout = null;
    target.mTitleTv = null;
    target.saleDataLineY = null;
    target.trainSaleDataLineY = null;
    target.saleDataBrokenLineHsv = null;
    target.trainSaleDataBrokenLineHsv = null;
    target.saleDataBrokenLine = null;
    target.trainSaleDataBrokenLine = null;
    target.llSaleLineUp = null;
    target.llTrainSaleLineUp = null;
    target.tvLineContrastType = null;
    target.tvSaleLinePopTitle = null;
    target.tvTrainSaleLinePopTitle = null;
    target.tvSaleLinePopAll = null;
    target.tvSaleLinePopTrain = null;
    target.tvSaleLinePopCategory = null;
    target.mTrainTitleLayout = null;
    target.mTrainSaleDataLineLayout = null;
    target.tvLinePayTime = null;
    target.tvLineAllCustom = null;
  }
}
