/*
 * Binds the title view and the tvNew view of a site row into the holder by id, and nulls both on
 * unbind.
 */
package com.draletia.vvic.adapter;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class StallEnterSiteAdapter$Holder$$ViewBinder<T extends StallEnterSiteAdapter.Holder>
implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView throws, naming the field, when tv_title or tv_new is absent from the row
    // layout.
    target.mTitleTv = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitleTv'"), R.id.tv_title, "field 'mTitleTv'");
    target.tvNew = finder.castView(finder.findRequiredView(source, R.id.tv_new, "field 'tvNew'"), R.id.tv_new, "field 'tvNew'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleTv = null;
    target.tvNew = null;
  }
}
