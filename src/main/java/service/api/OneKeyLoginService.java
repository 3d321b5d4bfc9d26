/*
 * ARouter provider contract, looked up by PATH, for starting one-key login with or without an
 * Activity.
 */
package service.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface OneKeyLoginService extends IProvider {
    String PATH = "/app_service/IAliMobileOneKeyLoginService";

    void login();

    void authorize(Activity activity);
}
