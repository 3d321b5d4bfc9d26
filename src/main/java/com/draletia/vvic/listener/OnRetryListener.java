/*
 * Single no-argument callback through which a retry is signalled.
 */
package com.draletia.vvic.listener;

public interface OnRetryListener {
    
    void onRetry();

}
