/*
 * Single no-argument callback, onAction, for one action.
 */
package com.draletia.vvic.listener;

public interface OnActionListener {
    void onAction();
}
