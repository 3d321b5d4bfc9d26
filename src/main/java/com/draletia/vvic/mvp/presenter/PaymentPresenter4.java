/*
 * Sends a charge request for a given amount and maps the reply to PaymentEntity. pay puts the
 * amount into a new params map and calls execute(), and createSourceObservable forwards that map
 * to ApiService.charge.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 充值
 */

public class PaymentPresenter4 extends AppModelPresenter<PaymentEntity> {
    private Map<String, String> params;

    public PaymentPresenter4(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<PaymentEntity> getModelClass() {
        return PaymentEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.charge(params);
    }

    /**
     * 充值
     * @param realNumber 金额
     */
    public void pay(String realNumber) {
        params = new TreeMap<>();
        // The amount string is sent as given under the key chargeAmount, with no parsing or range
        // check here.
        params.put("chargeAmount", realNumber);
        execute();
    }
}
