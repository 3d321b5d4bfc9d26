/*
 * Implements LoadingController by showing one reusable LoadingDialog tied to a LifecycleOwner's
 * lifecycle. Every show call funnels through showDialog and every hide call through hideDialog;
 * both are synchronized on the controller and act only while the owner's state is CREATED or
 * later. The dialog is built on the first show and kept afterwards, so later shows only re-show
 * it. An ON_DESTROY observer registered in the constructor dismisses any showing dialog when the
 * owner is destroyed.
 */
package com.lorlavik.module.base.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import loading.LoadingController;
import toast.ToastUtils;
import com.lorlavik.module.base.dialog.LoadingDialog;

public class LoadingDialogController implements LoadingController {
  private LifecycleOwner lifecycleOwner;
  private Context        context;
  /**
   * Created by the first show and never cleared, so the message, back-key setting and dismiss
   * listener all come from that first call; later arguments are ignored.
   */
  private Dialog         dialog;

  public LoadingDialogController(Context context, LifecycleOwner lifecycleOwner) {
    this.context        = context;
    this.lifecycleOwner = lifecycleOwner;
    lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
      @Override
      public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner,
                                 @NonNull Lifecycle.Event event) {
        if (event.equals(Lifecycle.Event.ON_DESTROY)) {
          dismissOnDestroy();
        }
      }
    });
  }

  private Dialog createDialog(String message, boolean canBackKeyCancel,
                                 DialogInterface.OnDismissListener listener) {
    Dialog loadingDialog = new LoadingDialog(context, message, canBackKeyCancel);
    loadingDialog.setOnDismissListener(listener);
    return loadingDialog;
  }

  private synchronized void showDialog(String message, boolean canBackKeyCancel,
                                          DialogInterface.OnDismissListener listener) {
    if (lifecycleOwner == null) return;
    // CREATED or later covers CREATED, STARTED and RESUMED, so a destroyed owner gets no dialog.
    if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)){
      if (dialog == null) {
        dialog = createDialog(message, canBackKeyCancel, listener);
        dialog.show();
      }else if (!dialog.isShowing()) {
        dialog.show();
      }
    }
  }

  private synchronized void hideDialog() {
    if (lifecycleOwner == null) return;
    if (lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
      if (dialog != null && dialog.isShowing()) {
        dialog.dismiss();
      }
    }
  }

  /**
   * Has no state check, unlike hideDialog, so the dismissal from the ON_DESTROY callback is not
   * blocked by the owner's destroyed state.
   */
  private synchronized void dismissOnDestroy() {
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
  @Override
  public void showLoading(String message) {
    showLoading(message, true);
  }

  @Override
  public void hideLoading() {
    hideDialog();
  }

  @Override
  public void showLoading(String message, boolean canBackKeyCancel) {
    showMessageDialog(message, canBackKeyCancel, null);
  }

  @Override
  public void showMessageDialog(String message, boolean canBackKeyCancel, DialogInterface.OnDismissListener listener) {
    showDialog(message, canBackKeyCancel, listener);
  }

  @Override
  public void showDefaultLoading() {
    showLoading("loading...", true);
  }

  @Override
  public void showToast(String content) {
    ToastUtils.show(content);
  }

  @Override
  public void onDataReady() {
    hideLoading();
  }
}
