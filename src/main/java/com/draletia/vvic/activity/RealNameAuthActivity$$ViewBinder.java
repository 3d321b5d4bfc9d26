/*
 * Binds the three required views of the real-name screen: the title bar, the fragment container,
 * and the state view that shows loading and error states. Each lookup fails with the quoted field
 * name in its message if the id is absent. unbind nulls all three, so none of them may be used
 * afterwards.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.layout.VVICStateView;
import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class RealNameAuthActivity$$ViewBinder<T extends RealNameAuthActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.fl_container, "field 'mLayoutContainer'");
    target.mLayoutContainer = finder.castView(view, R.id.fl_container, "field 'mLayoutContainer'");
    view = finder.findRequiredView(source, R.id.vvic_state_view, "field 'mVVICStateView'");
    target.mVVICStateView = finder.castView(view, R.id.vvic_state_view, "field 'mVVICStateView'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.mLayoutContainer = null;
    target.mVVICStateView = null;
  }
}
