/*
 * Binds the two-column entrance holder's background image and name text by required id, casting
 * each view into its field. unbind clears both fields.
 */
package com.draletia.vvic.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class PhysicalHomeOperationEntranceAdapter$TwoHolder$$ViewBinder<T extends PhysicalHomeOperationEntranceAdapter.TwoHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.mEntranceBgIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_entrance_bg, "field 'mEntranceBgIv'"), R.id.iv_entrance_bg, "field 'mEntranceBgIv'");
    // The name view's id differs from the one-column layout's, so each holder needs its own
    // layout.
    target.mTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_entrance_name, "field 'mTextView'"), R.id.tv_entrance_name, "field 'mTextView'");
  }

  @Override
  public void unbind(T target) {
    target.mEntranceBgIv = null;
    target.mTextView = null;
  }
}
