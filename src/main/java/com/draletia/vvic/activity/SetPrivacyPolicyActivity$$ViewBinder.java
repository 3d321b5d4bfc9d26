/*
 * Wires a SetPrivacyPolicyActivity to its layout, filling the title bar, privacy toggle icon and
 * explanation text fields by id. Clicks on the toggle icon and on the policy row both go to
 * onViewClick, which tells them apart by view id. unbind nulls the three fields and leaves both
 * click listeners on their views.
 */
package com.draletia.vvic.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorlavik.lib.ui.view.TitleBar;
import com.draletia.vvic.R;

public class SetPrivacyPolicyActivity$$ViewBinder<T extends com.draletia.vvic.activity.SetPrivacyPolicyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    target.mTitleBar = finder.<TitleBar>castView(view, R.id.title_bar, "field 'mTitleBar'");
    // The toggle id is looked up once, and that same view gets both the field and the debounced
    // click listener.
    view = finder.findRequiredView(source, R.id.iv_privacy_auth, "field 'ivPrivacyAuth' and method 'onViewClick'");
    target.ivPrivacyAuth = finder.<ImageView>castView(view, R.id.iv_privacy_auth, "field 'ivPrivacyAuth'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_auth_explain, "field 'tvAuthExplain'");
    target.tvAuthExplain = finder.<TextView>castView(view, R.id.tv_auth_explain, "field 'tvAuthExplain'");
    // The policy row is found only to attach a click listener; no field keeps it, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_policy, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTitleBar = null;
    target.ivPrivacyAuth = null;
    target.tvAuthExplain = null;
  }
}
