/*
 * Binds the two views of a hot-stall row holder. bind looks up each required view by id, casts it
 * and stores it in the holder's field, and unbind sets both fields back to null.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.imageview.SquareImageView;
import com.draletia.vvic.R;

public class PhysicalHomeHotStallAdapter$Holder$$ViewBinder<T extends PhysicalHomeHotStallAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mHotStallIv = (SquareImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_hot_stall, "field 'mHotStallIv'"), R.id.iv_hot_stall, "field 'mHotStallIv'");
    target.mHotStallNameTv = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hot_stall_name, "field 'mHotStallNameTv'"), R.id.tv_hot_stall_name, "field 'mHotStallNameTv'");
  }

  /**
   * Drops both view references, so the holder's fields read null after this runs.
   */
  @Override
  public void unbind(T target) {
    target.mHotStallIv = null;
    target.mHotStallNameTv = null;
  }
}
