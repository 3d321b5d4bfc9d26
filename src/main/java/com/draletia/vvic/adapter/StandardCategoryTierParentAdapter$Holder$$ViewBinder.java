/*
 * Looks up the holder's parent-name TextView in the item layout and casts it to the field type in
 * bind, so ButterKnife.bind can populate the holder; unbind clears that reference.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StandardCategoryTierParentAdapter$Holder$$ViewBinder<T extends StandardCategoryTierParentAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_parent_name, "field 'tvParentName'");
    target.tvParentName = finder.castView(view, R.id.tv_parent_name, "field 'tvParentName'");
  }

  @Override public void unbind(T target) {
    target.tvParentName = null;
  }
}
