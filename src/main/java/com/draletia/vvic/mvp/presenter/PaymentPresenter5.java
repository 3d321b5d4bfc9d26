/*
 * Requests payment data for a charge amount. requestPayment stores the amount, unchanged as text,
 * in a new map and calls execute(), and createSourceObservable sends that map to
 * apiService.getPayment, with results typed as PaymentEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class PaymentPresenter5 extends AppModelPresenter<PaymentEntity> {


    private Map<String, String> params;

    public PaymentPresenter5(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<PaymentEntity> getModelClass() {
        return PaymentEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getPayment(params);
    }

    public void requestPayment(String chargeAmount) {
        // The map is rebuilt on each call, so the field holds only the latest amount.
        params = new TreeMap<>();
        params.put("chargeAmount", chargeAmount);
        execute();
    }
}
