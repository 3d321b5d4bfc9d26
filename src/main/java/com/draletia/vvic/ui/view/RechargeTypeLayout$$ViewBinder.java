/*
 * Binds the icon, name and check views of a RechargeTypeLayout by id. Each lookup is required, so
 * a missing id or wrong type makes bind fail naming the field, and unbind sets all three fields
 * back to null.
 */
package com.draletia.vvic.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class RechargeTypeLayout$$ViewBinder<T extends RechargeTypeLayout> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'mIconIv'");
    target.mIconIv = finder.castView(view, R.id.iv_icon, "field 'mIconIv'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_name, "field 'mNameTv'");
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'");
    target.mCheckIv = finder.castView(view, R.id.iv_check, "field 'mCheckIv'");
  }

  @Override public void unbind(T target) {
    target.mIconIv = null;
    target.mNameTv = null;
    target.mCheckIv = null;
  }
}
