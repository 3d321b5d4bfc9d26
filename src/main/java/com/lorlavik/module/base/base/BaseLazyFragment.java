/*
 * Lazy-loading fragment base class that meets DeviceIdProvider by passing each toast, loading,
 * data-ready and message-dialog call to a LoadingDialogController created in onCreate.
 */
package com.lorlavik.module.base.base;

import android.content.DialogInterface;
import android.os.Bundle;

import contract.DeviceIdProvider;

import com.lorlavik.lib.base.base.LazyFragment;
import com.lorlavik.module.base.impl.LoadingDialogController;

public abstract class BaseLazyFragment extends LazyFragment implements DeviceIdProvider {

  /**
   * Unset before onCreate, so the forwarding methods must not be called earlier, or they throw a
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
