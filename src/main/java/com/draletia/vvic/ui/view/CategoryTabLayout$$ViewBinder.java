/*
 * Finds the tab's label and underline views by id in a CategoryTabLayout's layout, casts the label
 * to TextView, and nulls both fields on unbind.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class CategoryTabLayout$$ViewBinder<T extends CategoryTabLayout> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tab, "field 'mTabTv'");
    target.mTabTv = (TextView) finder.castView(view, R.id.tv_tab, "field 'mTabTv'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'mLineView'");
    // Kept as a plain View, so no cast is needed.
    target.mLineView = view;
  }

  @Override
  public void unbind(T target) {
    target.mTabTv = null;
    target.mLineView = null;
  }
}
