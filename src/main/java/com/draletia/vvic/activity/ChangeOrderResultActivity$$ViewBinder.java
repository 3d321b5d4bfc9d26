/*
 * Binds the five views of the change-order result screen into the activity's fields and clears
 * them again. bind looks each view up by id in the given source, casts it to the field's type, and
 * fails when a required view is absent.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ChangeOrderResultActivity$$ViewBinder<T extends ChangeOrderResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_status, "field 'mStatusIv'");
    target.mStatusIv = finder.castView(view, R.id.iv_status, "field 'mStatusIv'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mStateTv'");
    target.mStateTv = finder.castView(view, R.id.tv_state, "field 'mStateTv'");
    view = finder.findRequiredView(source, R.id.tv_to_order_list, "field 'mToOrderListTv'");
    target.mToOrderListTv = finder.castView(view, R.id.tv_to_order_list, "field 'mToOrderListTv'");
    view = finder.findRequiredView(source, R.id.tv_to_home, "field 'mToHomeTv'");
    target.mToHomeTv = finder.castView(view, R.id.tv_to_home, "field 'mToHomeTv'");
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
  }

  /**
   * Nulling the fields drops the activity's references to the view hierarchy; the fields must not
   * be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.mStatusIv = null;
    target.mStateTv = null;
    target.mToOrderListTv = null;
    target.mToHomeTv = null;
    target.mTitleBar = null;
  }
}
