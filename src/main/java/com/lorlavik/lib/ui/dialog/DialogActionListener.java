/*
 * Two callbacks for dialog buttons. ConfirmDialog's button click calls onConfirm.
 */
package com.lorlavik.lib.ui.dialog;

public interface DialogActionListener {
    void onCancel();
    void onConfirm();
}
