/*
 * Binds the lucky bag screen's title bar and header view into LuckyBagActivity fields by resource
 * id, and sets both to null in unbind.
 */
package com.draletia.vvic.activity.onsale;

import android.view.View;

import butterknife.ButterKnife;

import com.draletia.vvic.R;

public class LuckyBagActivity$$ViewBinder<T extends LuckyBagActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.dis_title_view, "field 'mTopTitleView'");
    // Assigned directly because the field is a plain View.
    target.mTopTitleView = view;
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mTopTitleView = null;
  }
}
