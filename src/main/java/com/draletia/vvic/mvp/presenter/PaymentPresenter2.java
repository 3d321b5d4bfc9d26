/*
 * Starts a payment. requestPayment picks the identifier key from the payment type, fills a sorted
 * parameter map, stores type in payType and then calls execute(). createSourceObservable passes
 * both fields to ApiService.pay, and the response is parsed as PaymentEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PaymentEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class PaymentPresenter2 extends AppModelPresenter<PaymentEntity> {

    private Map<String, String> params;
    /**
     * Sent to ApiService.pay alongside params, and also added as the "type" parameter for type 42.
     */
    private int payType;

    public PaymentPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<PaymentEntity> getModelClass() {
        return PaymentEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.pay(params, payType);
    }

    /**
     * 发起支付
     */
    public void requestPayment(int type, String no, int payWay, String smsCode, String totalAmount) {
        payType = type;

        params = new TreeMap<>();

        // Type 1 sends no as addPayNo, types 2 and 3 as orderId, and types 4, 5, 6 and 42 as
        // payNo. Any other type adds no identifier key, so only payWay and the optional fields go
        // out. For example, type 3 with no "N1" gives orderId=N1.
        switch (type) {
            case 1:
                params.put("addPayNo", no);
                break;
            case 2:
                params.put("orderId", no);
                break;
            case 3:
                params.put("orderId", no);
                break;
            case 4:
                params.put("payNo", no);
                break;
            case 5:
            case 6:
                params.put("payNo", no);
                break;
            case 42:
                // 该类型额外提交 type 参数
                params.put("payNo", no);
                params.put("type", String.valueOf(payType));
                break;
        }
        params.put("payWay", String.valueOf(payWay));
        // smsCode and totalAmount are left out when null or empty, while payWay is always sent as
        // text, so 2 becomes "2".
        if (!TextUtils.isEmpty(smsCode)) {
            params.put("smsCode", smsCode);
        }
        if (!TextUtils.isEmpty(totalAmount)) {
            params.put("totalAmount", totalAmount);
        }


        execute();

    }
}
