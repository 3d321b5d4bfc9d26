/*
 * Binds ChangeAddressActivity's six annotated view fields to required views found by id, and
 * routes clicks on the virtual-phone tips icon to the activity's onViewClick. Unbind nulls the six
 * fields; the click listener set on the icon is left in place.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

public class ChangeAddressActivity$$ViewBinder<T extends ChangeAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mNameEt = finder.castView((View) finder.findRequiredView(source, R.id.et_name, "field 'mNameEt'"), R.id.et_name, "field 'mNameEt'");
    target.mMobileEt = finder.castView((View) finder.findRequiredView(source, R.id.et_mobile, "field 'mMobileEt'"), R.id.et_mobile, "field 'mMobileEt'");
    target.mAddressEt = finder.castView((View) finder.findRequiredView(source, R.id.et_address, "field 'mAddressEt'"), R.id.et_address, "field 'mAddressEt'");
    target.mProvinceTv = finder.castView((View) finder.findRequiredView(source, R.id.tv_province, "field 'mProvinceTv'"), R.id.tv_province, "field 'mProvinceTv'");
    target.mScrollView = finder.castView((View) finder.findRequiredView(source, R.id.sv, "field 'mScrollView'"), R.id.sv, "field 'mScrollView'");
    target.mTitleBar = finder.castView((View) finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // This lookup exists only to attach the click handler; the view is not stored in any field,
    // and being required means a missing icon fails the bind.
    View view = finder.findRequiredView(source, R.id.iv_virtual_phone_tips, "method 'onViewClick'");
    // DebouncingOnClickListener drops further clicks that arrive right after one, so quick
    // repeated taps open the tips dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mNameEt = null;
    target.mMobileEt = null;
    target.mAddressEt = null;
    target.mProvinceTv = null;
    target.mScrollView = null;
    target.mTitleBar = null;
  }
}
