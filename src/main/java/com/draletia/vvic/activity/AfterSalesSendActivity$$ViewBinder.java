/*
 * Binds the after-sales send screen's views to its activity. bind looks up four required views by
 * id and stores them in the target's fields, then gives three more views debounced click listeners
 * that all forward to the activity's single onClick. findRequiredView throws if an id is missing
 * from the inflated layout, so bind must run after the content view is set. unbind later nulls
 * only the four fields and leaves the listeners attached.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class AfterSalesSendActivity$$ViewBinder<T extends AfterSalesSendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = (TitleBar) finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mAddressTv'");
    target.mAddressTv = (TextView) finder.castView(view, R.id.tv_address, "field 'mAddressTv'");
    view = finder.findRequiredView(source, R.id.et_express_no, "field 'mExpressNoEt'");
    target.mExpressNoEt = (EditText) finder.castView(view, R.id.et_express_no, "field 'mExpressNoEt'");
    view = finder.findRequiredView(source, R.id.tv_express_company, "field 'mExpressCompanyTv'");
    target.mExpressCompanyTv = (TextView) finder.castView(view, R.id.tv_express_company, "field 'mExpressCompanyTv'");
    // The description string only feeds the error message raised when the view is missing.
    view = finder.findRequiredView(source, R.id.tv_send_confirm, "method 'onClick'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // debounced, so a fast double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy_info, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_express_company, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mAddressTv = null;
    target.mExpressNoEt = null;
    target.mExpressCompanyTv = null;
  }
}
