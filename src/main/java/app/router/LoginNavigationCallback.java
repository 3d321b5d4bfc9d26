/*
 * Turns an interrupted navigation into a login request: the login service is looked up by route
 * path and, when found, asked to authorize with the Activity passed in at construction, while the
 * other three callbacks do nothing.
 */
package app.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import service.api.OneKeyLoginService;

public class LoginNavigationCallback implements NavigationCallback {

    private Activity activity;

    public LoginNavigationCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFound(Postcard postcard) {

    }

    @Override
    public void onLost(Postcard postcard) {

    }

    @Override
    public void onArrival(Postcard postcard) {

    }

    @Override
    public void onInterrupt(Postcard postcard) {
        postcard.getPath();
        postcard.getExtras();
        OneKeyLoginService loginService = (OneKeyLoginService) ARouter.getInstance().build("/app_service/IAliMobileOneKeyLoginService").navigation();
        // The lookup can yield null, so authorize is only called on a found service.
        if (loginService != null) {
            loginService.authorize(activity);
        }
    }
}
