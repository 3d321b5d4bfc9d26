/*
 * Lazily creates one process-wide IWXAPI from the application context and registers it with the
 * app ID; WxPayLauncher and WxShareHelper obtain it here instead of building their own.
 */
package pay.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.lorlavik.lib.base.BaseApplication;

/**
 * 微信API单例持有者，避免重复创建IWXAPI实例
 */
public class WxApiHolder {
    private WxApiHolder() {}
    
    /**
     * volatile makes the instance written inside the lock visible to threads that read it without
     * locking.
     */
    private static volatile IWXAPI api = null;
    
    public static IWXAPI getApi() {
        if (api == null) {
            synchronized (WxApiHolder.class) {
                if (api == null) {
                    api = WXAPIFactory.createWXAPI(
                        BaseApplication.instance.getApplicationContext(), 
                        "YOUR_WECHAT_APP_ID"
                    );
                    api.registerApp("YOUR_WECHAT_APP_ID");
                }
            }
        }
        return api;
    }
}
