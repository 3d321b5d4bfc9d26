/*
 * Logs an account in: login() puts the mobile number, password and SMS code into a fresh sorted
 * map and calls the inherited execute(). createSourceObservable hands that stored map to the
 * account-login API call, and getModelClass names Account as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class AccountLoginPresenter extends AppModelPresenter<Account> {

    /**
     * Request parameters, rebuilt on each login call and null until the first one;
     * createSourceObservable reads this field, so it is filled before execute() runs.
     */
    private Map<String, String> params;

    public AccountLoginPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<Account> getModelClass() {
        return Account.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.accountLogin(params);
    }

    public void login(String mobile, String pwd, String smsCode) {
        params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("password", pwd);
        params.put("sms_code", smsCode);
        execute();
    }
}
