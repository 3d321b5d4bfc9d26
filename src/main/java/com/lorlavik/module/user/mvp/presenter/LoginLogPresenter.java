/*
 * Reports a login event to the server, with its auto flag, account and city, and parses the reply
 * into LoginLogEntity. reportLoginLog rebuilds the field map and calls execute without returning a
 * handle.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.LoginLogEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class LoginLogPresenter extends BasePresenter<LoginLogEntity> {
    private Map<String, String> params;

    public LoginLogPresenter(BaseActivity activity, ResultCallback<LoginLogEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<LoginLogEntity> getModelClass() {
        return LoginLogEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.reportLoginLog(params);
    }

    public void reportLoginLog(int loginAuto, String account, String cityName) {
        params = new TreeMap<>();
        // The int is sent as its decimal string, so 1 becomes "1".
        params.put("loginAuto", String.valueOf(loginAuto));
        // The account argument travels under the key mobile.
        params.put("mobile", account);
        params.put("userCity", cityName);
        execute();
    }
}
