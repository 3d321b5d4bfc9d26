/*
 * Finds the row image by its id, failing if the layout lacks it, stores it in the holder's
 * mImageView, and nulls that field on unbind so the holder releases the view.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class SiteSelectAdapter$OneHolder$$ViewBinder<T extends SiteSelectAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
  }
}
