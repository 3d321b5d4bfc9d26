/*
 * Requests an SMS for a mobile number and type, optionally with a captcha verification parameter,
 * with the reply delivered as a String. sendSmsWithCaptcha fills the map that
 * createSourceObservable reads, then calls execute.
 */
package com.lorlavik.module.user.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SmsCaptchaPresenter extends BasePresenter<String> {
    private Map<String, String> params;

    public SmsCaptchaPresenter(BaseActivity activity, ResultCallback<String> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.sendSmsWithCaptcha( params);
    }

    public void sendSmsWithCaptcha(String mobile, int type, String captchaVerifyParam) {
        params = new TreeMap<>();
        params.put("mobile", mobile);
        // The type goes out as its decimal string.
        params.put("type", String.valueOf(type));
        // The captcha field is left out when it is null or empty instead of sent blank.
        if (!TextUtils.isEmpty(captchaVerifyParam)) {
            params.put("captchaVerifyParam", captchaVerifyParam);
        }
        execute();
    }
}
