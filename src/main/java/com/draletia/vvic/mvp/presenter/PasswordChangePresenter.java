/*
 * Submits a mobile number change to apiService.changeMobile. requestPasswordChange puts the
 * password, the current and new mobile numbers and the SMS code into a new map, then calls
 * execute(). createSourceObservable reads that map, and getModelClass supplies null.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class PasswordChangePresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public PasswordChangePresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.changeMobile(params);
    }

    public void requestPasswordChange(String password, String oldMobile, String newMobile, String smsCode) {
        params = new TreeMap<>();
        params.put("password",password);
        // The old number goes under mobile and the new one under new_mobile.
        params.put("mobile",oldMobile);
        params.put("new_mobile",newMobile);
        params.put("sms_code",smsCode);
        execute();
    }
}
