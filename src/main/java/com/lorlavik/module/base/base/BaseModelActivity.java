/*
 * Base activity that meets DeviceIdProvider by passing the toast, loading and message calls to a
 * LoadingDialogController. Both onCreate overloads are final and build that delegate before
 * calling super.onCreate. onPageShown, while the activity is resumed, shows a security warning
 * that the user cannot cancel; its confirm button finishes every activity through ActivityStack.
 */
package com.lorlavik.module.base.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import contract.DeviceIdProvider;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.manager.ActivityStack;
import com.lorlavik.module.base.dialog.ConfirmDialog;
import com.lorlavik.module.base.impl.LoadingDialogController;

/**
 * 模型
 */
public abstract class BaseModelActivity extends BaseActivity implements DeviceIdProvider {

  private static void exitApp() {
    ActivityStack.getInstance().finishAllActivities();
  }

  /**
   * Kept so that a repeat call doesn't stack a second warning on top of one still showing.
   */
  private Dialog securityDialog;
  private DeviceIdProvider delegate;

  private void showSecurityDialog() {
    if (securityDialog != null && securityDialog.isShowing()) {
      return;
    }
    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
    builder.setTitle("安全提示");
    builder.setContent("检测到不安全的网络环境，为了您的账户安全，应用将退出。");
    builder.setRightText("确定");
    builder.setRightColor(Color.parseColor("#4A98F8"));
    builder.setRightListener(() -> exitApp());
    securityDialog = builder.build();
    // Back presses and outside taps can't dismiss it; the right button, which exits the app, is
    // the way out.
    securityDialog.setCanceledOnTouchOutside(false);
    securityDialog.setCancelable(false);
    securityDialog.show();
  }

  @Override
  public void showToast(String content) {
    delegate.showToast(content);
  }

  @Override
  public void onDataReady() {
    delegate.onDataReady();
  }

  @Override
  public void onPageShown() {
    // Below RESUMED, such as when paused or stopped, the call does nothing.
    if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
      showSecurityDialog();
    }
  }

  @Override
  public void showLoading(String initiator, boolean async) {
    delegate.showLoading(initiator, async);
  }

  @Override
  public void showMessageDialog(String content, boolean centerGravity, DialogInterface.OnDismissListener dismissListener) {
    delegate.showMessageDialog(content, centerGravity, dismissListener);
  }

  @Override
  protected final void onCreate(Bundle bundle) {
    // Assigned before super.onCreate, so the delegate is already set if the forwarding methods are
    // reached during the superclass's setup.
    delegate = new LoadingDialogController(this, this);
    super.onCreate(bundle);
  }

  @Override
  public void hideLoading() {
    delegate.hideLoading();
  }

  @Override
  public final void onCreate(@Nullable Bundle savedInstanceState, @Nullable PersistableBundle persistentState) {
    delegate = new LoadingDialogController(this, this);
    super.onCreate(savedInstanceState, persistentState);
  }
}
