/*
 * Requests the payment strategy for a payment type and an optional pay code. loadPaymentStrategy
 * builds a fastjson object, encodes it as a JSON request body held in a field, then calls
 * execute(). createSourceObservable reads that field when passing it to
 * ApiService.getPaymentStrategy, so the field must be assigned first.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentStrategyEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class PaymentStrategyPresenter extends AppModelPresenter<PaymentStrategyEntity> {

    private RequestBody body;

    public PaymentStrategyPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PaymentStrategyEntity> getModelClass() {
        return PaymentStrategyEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPaymentStrategy(body);
    }

    public void loadPaymentStrategy(int type, String payCode){
        JSONObject payments = new JSONObject();
        // type is sent as a string, so 2 becomes "type":"2". payCode is added only when it is
        // neither null nor empty.
        payments.put("type", String.valueOf(type));
        if (!TextUtils.isEmpty(payCode)) {
            payments.put("payCode", payCode);
        }
        body = RequestBody.create(MediaType.parse("application/json"), payments.toJSONString());

        execute();
    }
}
