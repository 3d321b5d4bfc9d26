/*
 * Holds at most one shared ManagedLoadingDialog in a static field and remembers which
 * LifecycleOwner showed it. showLoadingForOwner creates and shows a dialog only when none is held.
 * It registers an ON_STOP observer so that stopping the owner dismisses the dialog that owner
 * showed. dismissLoading dismisses the dialog and always clears the held reference.
 * showLoadingWithText and showDefaultLoading resolve the owner from the context through
 * ActivityUtils.
 */
package com.lorlavik.module.base.manager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorlavik.lib.base.utils.ActivityUtils;
import com.lorlavik.module.base.dialog.LoadingDialog;

public class LoadingDialogManager {

  public static class ManagedLoadingDialog extends LoadingDialog {

    private LifecycleOwner owner;

    public ManagedLoadingDialog(@NonNull Context context, String message,
                                boolean canBackKeyCancel, LifecycleOwner lifecycleOwner) {
      super(context, message, canBackKeyCancel);
      owner = lifecycleOwner;
    }

    public LifecycleOwner getOwner() {
      return owner;
    }
  }

  /**
   * Null means no dialog is held; every dismissLoading call ends with it null.
   */
  private static volatile ManagedLoadingDialog dialog;

  public static void dismissLoading() {
    if (dialog != null && dialog.isShowing()) {
      if (dialog.getOwner() != null) {
        // INITIALIZED or later is every state except DESTROYED, so a destroyed owner's dialog is
        // not dismissed here, though the reference is still dropped below.
        if (dialog.getOwner().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
          dialog.dismiss();
          dialog = null;
        }
      } else {
        dialog.dismiss();
        dialog = null;
      }
    }
    dialog = null;
  }

  public static void showDefaultLoading(Context context) {
    // Uses the default text and does not let the back key cancel the dialog.
    showLoadingWithText(context, "请稍等...", false);
  }

  public static void showLoadingForOwner(Context context, LifecycleOwner lifecycleOwner, String message, boolean canBackKeyCancel) {
    // Calls are ignored while a dialog is held, and each accepted call adds an ON_STOP
    // observer to the owner that removes itself when the owner stops.
    if (dialog == null && context != null && lifecycleOwner != null) {
      lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
        @Override
        public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner,
                                   @NonNull Lifecycle.Event event) {
          // Stopping the owner dismisses the shared dialog if this owner showed it.
          if (event.equals(Lifecycle.Event.ON_STOP)) {
            lifecycleOwner.getLifecycle().removeObserver(this);
            // Reading the field once keeps the null check and the owner comparison on the same
            // instance.
            ManagedLoadingDialog current = dialog;
            if (current != null && current.getOwner() == lifecycleOwner) {
              dismissLoading();
            }
          }
        }
      });
      Lifecycle.State state = lifecycleOwner.getLifecycle().getCurrentState();
      if (state.isAtLeast(Lifecycle.State.INITIALIZED)) {
        if (dialog == null || !dialog.isShowing()) {
          dialog = new ManagedLoadingDialog(context, message, canBackKeyCancel, lifecycleOwner);
        }
        dialog.show();
      } else if (state.isAtLeast(Lifecycle.State.DESTROYED)) {
        dialog = null;
      }
    }
  }

  public static void showLoadingWithText(Context context, String message, boolean canBackKeyCancel) {
    showLoadingForOwner(context, ActivityUtils.getLifecycleOwner(context), message, canBackKeyCancel);
  }
}
