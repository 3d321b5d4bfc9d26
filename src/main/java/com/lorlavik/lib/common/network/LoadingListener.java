/*
 * Pair of hooks that BaseApiRequest calls around a request to show or hide loading UI.
 */
package com.lorlavik.lib.common.network;

public interface LoadingListener {
    void showLoading();

    void hideLoading();
}
