/*
 * Requests an SMS code for a mobile number and type, together with an amount and a check code,
 * with the reply delivered as a String. sendSmsCode builds the form map, then calls execute.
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

public class SmsCodePresenter extends BasePresenter<String> {
    private Map<String, String> params;

    public SmsCodePresenter(BaseActivity activity, ResultCallback<String> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.sendSmsCode( params);
    }

    public void sendSmsCode(String mobile, int type, String totalAmount, String sec_code) {
        params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("type", String.valueOf(type));
        // Unlike most sibling presenters, a null or empty amount is still sent, as an empty
        // string, so the totalAmount key is always present.
        if (!TextUtils.isEmpty(totalAmount)) {
            params.put("totalAmount", totalAmount);
        } else {
            params.put("totalAmount", "");
        }
        // sec_code follows the same rule: null becomes "", so the field is never missing and never
        // null.
        if (!TextUtils.isEmpty(sec_code)) {
            params.put("sec_code", sec_code);
        } else {
            params.put("sec_code", "");
        }
        execute();
    }
}
