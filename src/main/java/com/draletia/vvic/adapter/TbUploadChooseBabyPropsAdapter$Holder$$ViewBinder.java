/*
 * Looks up the check icon and the name text view of a property row by id and assigns them to the
 * row holder's fields, then clears both fields in unbind. Each lookup is required, so the row
 * layout must contain both ids.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadChooseBabyPropsAdapter$Holder$$ViewBinder<T extends TbUploadChooseBabyPropsAdapter.Holder>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_check, "field 'mCheckIv'");
    target.mCheckIv = finder.castView(view, R.id.iv_check, "field 'mCheckIv'");
    view = finder.findRequiredView(source, R.id.tv_shop_category, "field 'mNameTv'");
    target.mNameTv = finder.castView(view, R.id.tv_shop_category, "field 'mNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.mCheckIv = null;
    target.mNameTv = null;
  }
}
