/*
 * Implements the QQ SDK's IUiListener by only logging the share outcome. Completion and cancel are
 * logged at debug level, and errors at error level with their message, or "null" when no error
 * object is passed.
 */
package share.qq;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import logging.LogUtils;

/**
 * QQ 分享结果回调：QQ 返回后经 Tencent.onActivityResultData 交到这里，只记录结果
 */
public class QqShareListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        LogUtils.debug("qq share complete: " + response);
    }

    @Override
    public void onError(UiError error) {
        LogUtils.error("qq share error: " + (error == null ? null : error.errorMessage));
    }

    @Override
    public void onCancel() {
        LogUtils.debug("qq share cancel");
    }
}
