/*
 * Binds the five views of a SKU row holder: size and price labels, the decrease and increase
 * images and the count input. bind looks each up by id in the source and casts it to the field's
 * type, failing with the quoted field name if a required id is missing. unbind sets all five
 * fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASSelectProductSkuAdapter$Holder$$ViewBinder<T extends SAASSelectProductSkuAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_size, "field 'mSizeTv'");
    target.mSizeTv = finder.castView(view, R.id.tv_size, "field 'mSizeTv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'mPriceTv'");
    target.mPriceTv = finder.castView(view, R.id.tv_price, "field 'mPriceTv'");
    view = finder.findRequiredView(source, R.id.iv_sub, "field 'mSubIv'");
    target.mSubIv = finder.castView(view, R.id.iv_sub, "field 'mSubIv'");
    view = finder.findRequiredView(source, R.id.iv_add, "field 'mAddIv'");
    target.mAddIv = finder.castView(view, R.id.iv_add, "field 'mAddIv'");
    // This is the input the SKU adapter's holder attaches its count watcher to right after
    // binding.
    view = finder.findRequiredView(source, R.id.et_count, "field 'mCountEt'");
    target.mCountEt = finder.castView(view, R.id.et_count, "field 'mCountEt'");
  }

  @Override
  public void unbind(T target) {
    target.mSizeTv = null;
    target.mPriceTv = null;
    target.mSubIv = null;
    target.mAddIv = null;
    target.mCountEt = null;
  }
}
