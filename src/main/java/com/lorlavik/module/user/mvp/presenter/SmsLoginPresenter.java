/*
 * Logs in with a mobile number, an SMS code and a check code, parsing the reply into Account and
 * returning the subscription from execute to the caller.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SmsLoginPresenter extends BasePresenter<Account> {
    private Map<String, String> params;

    public SmsLoginPresenter(BaseActivity activity, ResultCallback<Account> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<Account> getModelClass() {
        return Account.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.smsLogin(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestSmsLogin(String mobile, String smsCode, String code) {
        params = new TreeMap<>();
        // All three fields are put without checks, so null or empty values go straight into the
        // map. CaptchaLoginPresenter, by contrast, leaves empty codes out.
        params.put("mobile", mobile);
        params.put("sms_code", smsCode);
        params.put("code", code);
        return execute();
    }
}
