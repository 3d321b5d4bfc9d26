/*
 * requestLogin stores the form fields, then the base presenter's execute runs the request that
 * createSourceObservable builds from those fields; getModelClass names VVICLoginEntity as the
 * result type.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.VVICLoginEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 手机号 + 短信验证码登录（未注册的手机号同时注册），返回账号和是否新注册
 */
public class MobileLoginPresenter extends BasePresenter<VVICLoginEntity> {
    /**
     * Shared between requestLogin and createSourceObservable; each requestLogin replaces the whole
     * map, so a new call never reuses old values.
     */
    private Map<String, String> params;

    public MobileLoginPresenter(BaseActivity activity, ResultCallback<VVICLoginEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<VVICLoginEntity> getModelClass() {
        return VVICLoginEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.mobileLogin(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestLogin(String mobile, String smsCode, String code) {
        // TreeMap keeps the keys sorted: code, mobile, sms_code.
        params = new TreeMap<>();
        params.put("mobile", mobile);
        params.put("sms_code", smsCode);
        params.put("code", code);
        return execute();
    }
}
