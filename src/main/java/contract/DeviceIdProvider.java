/*
 * Callbacks a page supplies so shared code can show toasts, loading and message dialogs, and hide
 * loading when done.
 */
package contract;

import android.content.DialogInterface;

/**
 * 页面的加载框/提示能力（Activity、Fragment 基类实现并交给 LoadingDialogController）
 */
public interface DeviceIdProvider {

    void showToast(String content);

    /**
     * 数据已就绪：关闭加载框
     */
    void onDataReady();

    void showLoading(String message, boolean canBackKeyCancel);

    void showMessageDialog(String message, boolean canBackKeyCancel, DialogInterface.OnDismissListener listener);

    void hideLoading();
}
