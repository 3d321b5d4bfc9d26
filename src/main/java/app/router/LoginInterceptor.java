package app.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorlavik.lib.base.manager.AccountManager;
import service.api.OneKeyLoginService;

/**
 * Priority 1 sets this interceptor's order among the others. It runs for every navigation but only
 * acts on routes whose integer extra equals loginRequired (10086).
 */
@Interceptor(priority = 1, name = "login")
public class LoginInterceptor implements IInterceptor {

    /**
     * 拦截后操作
     */
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Token presence is read once, before the extra check, and serves as the only login test.
        boolean hasToken = AccountManager.getInstance().hasToken();
        // getExtra() returns the int set in the route's extras. Any other value skips the login
        // logic and continues.
        if (postcard.getExtra() == LoginExtraCodes.loginRequired) {
            if (hasToken) {
                callback.onContinue(postcard);
            }else{
                // Without a token, the login service is looked up by path and asked to log in. The
                // navigation is interrupted, so the requested page does not open here and ARouter's
                // thread is not held until the interceptor timeout.
                OneKeyLoginService loginService = (OneKeyLoginService)
                        ARouter.getInstance().build("/app_service/IAliMobileOneKeyLoginService").navigation();
                if (loginService != null) {
                    loginService.login();
                }
                callback.onInterrupt(null);
            }
            // Returning here prevents the final onContinue from also running for login-required
            // routes.
            return;
        }
        callback.onContinue(postcard);
    }

    /**
     * 拦截器的初始化，会在sdk初始化的时候调用该方法，仅会调用一次
     */
    @Override
    public void init(Context context) {

    }
}
