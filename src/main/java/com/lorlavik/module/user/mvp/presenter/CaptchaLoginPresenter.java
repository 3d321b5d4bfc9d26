/*
 * Logs in with username and password plus optional check and SMS codes, parsing the reply into
 * Account. loginWithCode builds the form fields, then execute pulls them through
 * createSourceObservable.
 */
package com.lorlavik.module.user.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import locale.LanguageManager;
import okhttp3.ResponseBody;

public class CaptchaLoginPresenter extends BasePresenter<Account> {
    /**
     * Rebuilt on each loginWithCode call; createSourceObservable reads it, so it has to be set
     * before execute runs.
     */
    private Map<String, String> params;

    public CaptchaLoginPresenter(BaseActivity activity, ResultCallback<Account> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<Account> getModelClass() {
        return Account.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.loginWithCode( params);
    }

    public void loginWithCode(String username, String password, String code, String smsCode) {
        params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        // Null or empty codes are left out instead of sent blank; for example, code "" with
        // smsCode "123456" sends only sms_code.
        if (!TextUtils.isEmpty(code)) {
            params.put("code", code);
        }
        if (!TextUtils.isEmpty(smsCode)) {
            params.put("sms_code", smsCode);
        }
        // The tag is read from the static LanguageManager field when the call is made.
        params.put("lang", LanguageManager.languageTag);
        execute();
    }
}
