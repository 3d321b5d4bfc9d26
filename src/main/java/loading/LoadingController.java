/*
 * Adds a loading dialog, shown with a given message or a default one, to DeviceIdProvider.
 */
package loading;

import contract.DeviceIdProvider;

/**
 * 加载框控制器：在页面能力之外可按默认文案或只给文案显示
 */
public interface LoadingController extends DeviceIdProvider {

    void showLoading(String message);

    void showDefaultLoading();
}
