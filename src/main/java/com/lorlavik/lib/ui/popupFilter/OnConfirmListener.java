/*
 * Callback a FilterPopupHelper fires once a filter choice has been confirmed.
 */
package com.lorlavik.lib.ui.popupFilter;

public interface OnConfirmListener {
    void onConfirm();
}
