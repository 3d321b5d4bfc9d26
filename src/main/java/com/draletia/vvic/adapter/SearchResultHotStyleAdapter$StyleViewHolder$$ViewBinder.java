/*
 * Wires a StyleViewHolder's image and name fields to their views in the item layout on bind, and
 * clears both fields on unbind so the holder stops referencing those views.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SearchResultHotStyleAdapter$StyleViewHolder$$ViewBinder<T extends SearchResultHotStyleAdapter.StyleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout; castView then converts the view to the field's type.
    target.ivStyleImg = finder.castView(finder.findRequiredView(source, R.id.iv_style_img, "field 'ivStyleImg'"), R.id.iv_style_img, "field 'ivStyleImg'");
    target.tvStyleName = finder.castView(finder.findRequiredView(source, R.id.tv_style_name, "field 'tvStyleName'"), R.id.tv_style_name, "field 'tvStyleName'");
  }

  @Override
  public void unbind(T target) {
    target.ivStyleImg = null;
    target.tvStyleName = null;
  }
}
