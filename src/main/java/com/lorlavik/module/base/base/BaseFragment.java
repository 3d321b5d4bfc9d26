/*
 * Fragment base class that meets DeviceIdProvider by passing every call to a
 * LoadingDialogController built in onCreate. The fragment itself shows no toast, loading indicator
 * or message dialog.
 */
package com.lorlavik.module.base.base;

import android.content.DialogInterface;
import android.os.Bundle;

import contract.DeviceIdProvider;

import com.lorlavik.module.base.impl.LoadingDialogController;

public abstract class BaseFragment extends com.lorlavik.lib.base.base.BaseFragment implements DeviceIdProvider {

  /**
   * Null until onCreate runs, so calling any of the forwarding methods before that throws a
   * NullPointerException.
   */
  private DeviceIdProvider delegate;

  @Override
  public void showToast(String content) {
    delegate.showToast(content);
  }

  @Override
  public void onDataReady() {
    delegate.onDataReady();
  }

  @Override
  public void showLoading(String initiator, boolean async) {
    delegate.showLoading(initiator, async);
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    // Built after super.onCreate, with this fragment's context and the fragment itself.
    delegate = new LoadingDialogController(getContext(), this);
  }

  @Override
  public void showMessageDialog(String content, boolean centerGravity, DialogInterface.OnDismissListener dismissListener) {
    delegate.showMessageDialog(content, centerGravity, dismissListener);
  }

  @Override
  public void hideLoading() {
    delegate.hideLoading();
  }
}
