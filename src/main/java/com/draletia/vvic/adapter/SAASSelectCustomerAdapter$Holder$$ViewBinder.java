/*
 * Binds the four views of a customer row holder. bind looks each view up by its resource id in the
 * given source, casts it to the holder field's type and stores it. unbind sets the same four
 * fields back to null so the holder no longer refers to the views.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SAASSelectCustomerAdapter$Holder$$ViewBinder<T extends SAASSelectCustomerAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description in its message when the id is
    // missing, rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'mLevelTv'");
    target.mLevelTv = finder.castView(view, R.id.tv_level, "field 'mLevelTv'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'mItemLayout'");
    target.mItemLayout = finder.castView(view, R.id.rl_item, "field 'mItemLayout'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'mPhoneTv'");
    target.mPhoneTv = finder.castView(view, R.id.tv_phone, "field 'mPhoneTv'");
  }

  @Override
  public void unbind(T target) {
    target.mNameTv = null;
    target.mLevelTv = null;
    target.mItemLayout = null;
    target.mPhoneTv = null;
  }
}
