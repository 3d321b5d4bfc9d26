/*
 * Connects SettingActivity's annotated fields to the views in its layout and sends taps on the
 * settings rows and the logout text to settingClick. bind looks up each id in the source through
 * the Finder, stores the cast view in the matching field, and for ids tied to the click method
 * attaches a debouncing listener that passes the tapped view on. unbind clears the stored fields
 * but leaves the listeners in place. bind needs the layout to be set already, which
 * SettingActivity.initView does by calling setContentView before ButterKnife.bind.
 */
package com.draletia.vvic.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draletia.vvic.R;

/**
 * The type bound lets the binder write the package-private fields of SettingActivity, or of a
 * subclass, directly.
 */
public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The quoted text names the
    // field and method that need it and only feeds that failure message.
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'mLogoutTv' and method 'settingClick'");
    target.mLogoutTv = finder.castView(view, R.id.tv_logout, "field 'mLogoutTv'");
    // Each listener passes the clicked view rather than a fixed id, so settingClick can tell the
    // rows apart with getId. DebouncingOnClickListener drops rapid repeat taps before they reach
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_cache, "field 'sivCache' and method 'settingClick'");
    target.sivCache = finder.castView(view, R.id.siv_cache, "field 'sivCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    // The version row only displays text, so it gets a field and no click listener.
    target.sivCurrentVersion = finder.castView(finder.findRequiredView(source, R.id.siv_current_version, "field 'sivCurrentVersion'"), R.id.siv_current_version, "field 'sivCurrentVersion'");
    view = finder.findRequiredView(source, R.id.siv_update, "field 'sivUpdate' and method 'settingClick'");
    target.sivUpdate = finder.castView(view, R.id.siv_update, "field 'sivUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.siv_language_set, "field 'sivLanguageSet' and method 'settingClick'");
    target.sivLanguageSet = finder.castView(view, R.id.siv_language_set, "field 'sivLanguageSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    // The two checklist rows get no listener here. SettingActivity.initData gives them their own
    // lambdas, which go to the checklist pages instead of settingClick.
    target.sivInfoChecklist = finder.castView(finder.findRequiredView(source, R.id.siv_info_checklist, "field 'sivInfoChecklist'"), R.id.siv_info_checklist, "field 'sivInfoChecklist'");
    target.sivSdkChecklist = finder.castView(finder.findRequiredView(source, R.id.siv_sdk_checklist, "field 'sivSdkChecklist'"), R.id.siv_sdk_checklist, "field 'sivSdkChecklist'");
    target.mScrollView = finder.castView(finder.findRequiredView(source, R.id.sv_content, "field 'mScrollView'"), R.id.sv_content, "field 'mScrollView'");

    view = finder.findRequiredView(source, R.id.siv_auto_play_at_wifi, "field 'sivAutoPlayAtWifi' and method 'settingClick'");
    target.sivAutoPlayAtWifi = finder.castView(view, R.id.siv_auto_play_at_wifi, "field 'sivAutoPlayAtWifi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    target.mTitleBar = finder.castView(finder.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'"), R.id.title_bar, "field 'mTitleBar'");
    // From here on the rows are only clickable and get no field. Each lookup still fails if the id
    // is missing, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.siv_about_us, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_service, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_receipt_address, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_send_address, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_policy, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_acc_security, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.siv_exemption_certificate_pay, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_same_order_set, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_personalization, "method 'settingClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });

  }

  @Override
  public void unbind(T target) {
    target.mLogoutTv = null;
    target.sivCache = null;
    target.sivCurrentVersion = null;
    target.sivUpdate = null;
    target.sivLanguageSet = null;
    target.sivInfoChecklist = null;
    target.sivSdkChecklist = null;
    target.mScrollView = null;
    target.sivAutoPlayAtWifi = null;
    target.mTitleBar = null;
  }
}
