// Stand-in for the QQ SDK's IUiListener, which no registry serves: told how a QQ share or login ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
