/*
 * Creates a payment and maps the reply onto PaymentEntity. createPayment writes only the non-empty
 * arguments into a JSON body, stores it in requestBody and calls execute(), and
 * createSourceObservable passes that body to apiService.createPayment. payWithAmounts is the short
 * form that leaves out the account amount and the business fields.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：支付
 */

public class PaymentPresenter3 extends AppModelPresenter<PaymentEntity> {
    private RequestBody requestBody;

    public PaymentPresenter3(RxAppCompatActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<PaymentEntity> getModelClass() {
        return PaymentEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.createPayment(requestBody);
    }


    public void payWithAmounts(String payNo, String payCode, String totalAmount) {
        // The three nulls are skipped by the empty checks, so the body carries at most payNo,
        // payCode and totalAmount: ("P1", "C1", "10.00") gives
        // {"payNo":"P1","payCode":"C1","totalAmount":"10.00"}.
        createPayment(payNo, payCode, totalAmount, null, null, null);
    }

    public void createPayment(String payNo, String payCode, String totalAmount, String accountAmount, String bizType, String bizId) {
        JSONObject object = new JSONObject();
        try {
            // Each field is added only when it is non-null and non-empty, so blank strings are
            // never sent. If every argument is empty, the body is {}. Amounts stay strings, not
            // numbers.
            if (!TextUtils.isEmpty(payNo)) {
                object.put("payNo", payNo);
            }
            if (!TextUtils.isEmpty(payCode)) {
                object.put("payCode", payCode);
            }
            if (!TextUtils.isEmpty(totalAmount)) {
                object.put("totalAmount", totalAmount);
            }
            if (!TextUtils.isEmpty(accountAmount)) {
                object.put("accountAmount", accountAmount);
            }
            if (!TextUtils.isEmpty(bizType)) {
                object.put("bizType", bizType);
            }
            if (!TextUtils.isEmpty(bizId)) {
                object.put("bizId", bizId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
