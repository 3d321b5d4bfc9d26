/*
 * Sends a bank binding request and maps the reply to UserBindStateEntity.AccountInfo. bindBank
 * collects the four form values into params and calls execute(). createSourceObservable hands that
 * same map to ApiService.bindBank, so bindBank has to fill it first. Unlike the list loaders,
 * bindBank returns nothing, so the caller keeps no subscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.UserBindStateEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 绑定bank时，使用该类
 */

public class BankBindPresenter extends AppModelPresenter<UserBindStateEntity.AccountInfo> {
    private Map<String, String> params;

    public BankBindPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<UserBindStateEntity.AccountInfo> getModelClass() {
        return UserBindStateEntity.AccountInfo.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.bindBank(params);
    }

    /**
     * 绑定bank
     * @param bankId  银行id
     * @param realName 真实姓名
     * @param bankAccount 卡号
     * @param smsCode 短信验证码
     */
    public void bindBank(String bankId, String realName, String bankAccount, String smsCode) {
        params = new TreeMap<>();
        params.put("bankId", bankId);
        params.put("realName", realName);
        params.put("bankAccount", bankAccount);
        // The server key is sms_code in snake case, unlike the camel-case smsCode argument.
        params.put("sms_code", smsCode);
        execute();
    }
}
