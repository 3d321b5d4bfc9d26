/*
 * Sends a request to change the account's mobile number. changeMobile packs the password, current
 * number, new number and SMS code into a sorted map, stores it in params and calls execute().
 * createSourceObservable passes that same map to apiService.changeMobile, and ChangeMobileEntity
 * is the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ChangeMobileEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 修改手机号
 */

public class ChangeMobilePresenter3 extends AppModelPresenter<ChangeMobileEntity> {

    /**
     * Replaced by every changeMobile call and read by createSourceObservable; it stays null until
     * changeMobile first runs.
     */
    private Map<String, String> params;

    public ChangeMobilePresenter3(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ChangeMobileEntity> getModelClass() {
        return ChangeMobileEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.changeMobile(params);
    }

    public void changeMobile(String password, String mobile, String newMobile, String smsCode) {
        params = new TreeMap<>();
        params.put("password", password);
        params.put("mobile", mobile);
        params.put("new_mobile", newMobile);
        params.put("sms_code", smsCode);
        execute();
    }
}
