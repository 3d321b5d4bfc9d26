/*
 * Generated ButterKnife binder that looks up the title bar and the Alipay switch in the inflated
 * layout and assigns them to the activity's fields. bind must run before the activity uses either
 * field, and unbind clears both references.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.Switch;

import butterknife.ButterKnife;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class ExemptionCertificatePayActivity$$ViewBinder<T extends ExemptionCertificatePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without the id fails here; the quoted text only names
    // the field in that failure message.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.castView(view, R.id.title_bar, "field 'mTitleBar'");
    view = finder.findRequiredView(source, R.id.ec_alpay_check, "field 'ecAlpayCheck'");
    target.ecAlpayCheck = finder.castView(view, R.id.ec_alpay_check, "field 'ecAlpayCheck'");
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.ecAlpayCheck = null;
  }
}
