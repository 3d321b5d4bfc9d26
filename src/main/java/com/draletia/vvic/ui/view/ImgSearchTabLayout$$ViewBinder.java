/*
 * Binds ImgSearchTabLayout's mTabTv to the tv_tab view found in the source and fails if that view
 * is missing; unbind clears the field again.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class ImgSearchTabLayout$$ViewBinder<T extends com.draletia.vvic.ui.view.ImgSearchTabLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTabTv'");
    target.mTabTv = finder.castView(view, R.id.tv_tab, "field 'mTabTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTabTv = null;
  }
}
