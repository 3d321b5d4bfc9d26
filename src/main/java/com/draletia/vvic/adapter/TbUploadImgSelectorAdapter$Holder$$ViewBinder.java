/*
 * Binds the picture, the tappable state area and the check-state icon of an image picker cell into
 * TbUploadImgSelectorAdapter.Holder, and clears all three on unbind.
 */
package com.draletia.vvic.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class TbUploadImgSelectorAdapter$Holder$$ViewBinder<T extends TbUploadImgSelectorAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_img, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.iv_img, "field 'mImageView'");
    // rl_state is cast to the holder's RelativeLayout field, so a layout whose view with that id
    // has another type fails at this cast.
    view = finder.findRequiredView(source, R.id.rl_state, "field 'mStateLayout'");
    target.mStateLayout = finder.castView(view, R.id.rl_state, "field 'mStateLayout'");
    view = finder.findRequiredView(source, R.id.iv_state, "field 'mStateIv'");
    target.mStateIv = finder.castView(view, R.id.iv_state, "field 'mStateIv'");
  }

  @Override
  public void unbind(T target) {
    target.mImageView = null;
    target.mStateLayout = null;
    target.mStateIv = null;
  }
}
