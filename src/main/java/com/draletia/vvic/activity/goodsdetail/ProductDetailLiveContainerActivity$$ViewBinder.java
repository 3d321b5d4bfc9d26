/*
 * Finds the title bar and state view in a ProductDetailLiveContainerActivity by resource id and
 * assigns them to its fields, then clears both fields again on unbind.
 */
package com.draletia.vvic.activity.goodsdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ProductDetailLiveContainerActivity$$ViewBinder<T extends ProductDetailLiveContainerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so the content
    // view holding title_bar and vvic_state_view must be set before bind runs.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to both views, so they must not be used
    // after unbind.
    target.mTitleBar = null;
    target.mVVICStateView = null;
  }
}
