/*
 * Binds the one-column entrance holder. Its small image, big image and text views are each found
 * by required id, cast and stored in the holder, and unbind clears all three.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PhysicalHomeOperationEntranceAdapter$OneHolder$$ViewBinder<T extends PhysicalHomeOperationEntranceAdapter.OneHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mSmallIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_small_img, "field 'mSmallIv'"), R.id.iv_small_img, "field 'mSmallIv'");
    target.mBigIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_big_img, "field 'mBigIv'"), R.id.iv_big_img, "field 'mBigIv'");
    // Because findRequiredView is used, the item layout must define all three ids.
    target.mTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_text, "field 'mTextView'"), R.id.tv_text, "field 'mTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mSmallIv = null;
    target.mBigIv = null;
    target.mTextView = null;
  }
}
