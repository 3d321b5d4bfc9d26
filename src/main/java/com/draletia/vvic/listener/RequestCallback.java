/*
 * Callbacks for one request's lifecycle; only a failure carries a message.
 */
package com.draletia.vvic.listener;

public interface RequestCallback {

    void cancel();

    void onStart();

    void onSuccess();

    void onFinish();

    void onFail(String message);
}
