/*
 * Verifies an SMS login code by sending the mobile number and code as a map to
 * ApiService.verifySmsCode. verifySms stores the map for createSourceObservable and starts
 * execute(), discarding its return value; no model class is given for the String result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Description: 短信登录Presenter
 */

public class SmsLoginPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public SmsLoginPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.verifySmsCode(params);
    }

    /**
     * 执行
     *
     * @param mobile 手机号
     * @param code   验证码
     */
    public void verifySms(String mobile, String code) {
        params = new TreeMap<>();
        params.put("mobile", mobile);
        // The code is sent under the key sms_code, not code.
        params.put("sms_code", code);
        execute();
    }
}
