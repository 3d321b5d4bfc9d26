/*
 * Puts the bill result screen's views into the activity's fields and connects its two click
 * targets, then clears those fields again on unbind. bind looks up each view by id in the source
 * through the finder, casts it to the field's type and stores it on the target. The receivable row
 * and the print label get debounced click listeners that call the target's receivable and
 * printOrder methods. Each lookup carries a description naming the field or method, which
 * ButterKnife uses when a required view is absent.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class SAASBillResultActivity$$ViewBinder<T extends com.draletia.vvic.activity.SAASBillResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
    view = finder.findRequiredView(source, R.id.ll_receivable, "field 'mReceivableLayout' and method 'receivable'");
    target.mReceivableLayout = finder.castView(view, R.id.ll_receivable, "field 'mReceivableLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.receivable();
      }
    });
    target.mInfo1Tv = finder.castView(finder.findRequiredView(source, R.id.tv_info1, "field 'mInfo1Tv'"), R.id.tv_info1, "field 'mInfo1Tv'");
    target.mInfo2Tv = finder.castView(finder.findRequiredView(source, R.id.tv_info2, "field 'mInfo2Tv'"), R.id.tv_info2, "field 'mInfo2Tv'");
    target.mContent1Tv = finder.castView(finder.findRequiredView(source, R.id.tv_content1, "field 'mContent1Tv'"), R.id.tv_content1, "field 'mContent1Tv'");
    target.mContent2Tv = finder.castView(finder.findRequiredView(source, R.id.tv_content2, "field 'mContent2Tv'"), R.id.tv_content2, "field 'mContent2Tv'");
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // The print label is only tied to a method and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.tv_print_order, "method 'printOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.printOrder();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // unbind nulls each field that bind set, so the activity no longer holds its views; the click
    // listeners stay on the views.
    target.mTitleTv = null;
    target.mReceivableLayout = null;
    target.mInfo1Tv = null;
    target.mInfo2Tv = null;
    target.mContent1Tv = null;
    target.mContent2Tv = null;
    target.mTitleBar = null;
  }
}
