/*
 * ARouter provider at OneKeyLoginService.PATH that delegates to the OneKeyLoginManager singleton.
 * login calls startOneKeyLogin with no arguments, and authorize passes the Activity to its
 * one-argument form.
 */
package service.impl;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorlavik.module.user.business.OneKeyLoginManager;

import service.api.OneKeyLoginService;

@Route(path = OneKeyLoginService.PATH)
public class OneKeyLoginServiceImpl implements OneKeyLoginService {


    @Override
    public void login() {
        OneKeyLoginManager.getInstance().startOneKeyLogin();
    }

    @Override
    public void authorize(Activity activity) {
        OneKeyLoginManager.getInstance().startOneKeyLogin(activity);

    }

    /**
     * Left empty; each call fetches the singleton again rather than keeping it.
     */
    @Override
    public void init(Context context) {

    }
}
