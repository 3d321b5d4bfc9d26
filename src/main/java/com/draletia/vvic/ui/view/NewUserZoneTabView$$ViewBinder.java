/*
 * Looks up the tab icon and tab name views by id in the source and stores them, cast to their
 * widget types, in the tab view's fields; unbind clears both fields back to null.
 */
package com.draletia.vvic.ui.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class NewUserZoneTabView$$ViewBinder<T extends com.draletia.vvic.ui.view.NewUserZoneTabView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used only in the failure message when the id is absent.
    view = finder.findRequiredView(source, R.id.iv_tab_icon, "field 'mTabIconIv'");
    target.mTabIconIv = (ImageView) finder.castView(view, R.id.iv_tab_icon, "field 'mTabIconIv'");
    view = finder.findRequiredView(source, R.id.tv_tab_name, "field 'mTabNameTv'");
    target.mTabNameTv = (TextView) finder.castView(view, R.id.tv_tab_name, "field 'mTabNameTv'");
  }

  @Override
  public void unbind(T target) {
    target.mTabIconIv = null;
    target.mTabNameTv = null;
  }
}
