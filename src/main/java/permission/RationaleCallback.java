/*
 * A PermissionRequest that redeclares proceed and cancel, used as the callback once a permission
 * rationale has been shown.
 */
package permission;

import permissions.dispatcher.PermissionRequest;

/**
 * 展示权限说明后的回调：proceed() 重新发起请求，cancel() 放弃。它就是一个 PermissionRequest，
 * 可直接交给 PermissionDialogHelper.showPermissionRequest。
 */
public interface RationaleCallback extends PermissionRequest {

    @Override
    void proceed();

    @Override
    void cancel();
}
