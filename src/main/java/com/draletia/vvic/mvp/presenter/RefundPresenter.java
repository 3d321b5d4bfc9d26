/*
 * Sends a refund request with a String result type and no model class. refund fills params with
 * three values under the server's key names and calls execute(), and createSourceObservable
 * forwards the map to ApiService.refund.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 申请退款
 */

public class RefundPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;
    public RefundPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.refund(params);
    }

    public void refund(String serialNo, String refundFee, String orderNo) {
        params = new TreeMap<>();
        // Argument names differ from the keys: serialNo goes as customerId, refundFee as amount
        // and orderNo as orderId.
        params.put("customerId", serialNo);
        params.put("amount", refundFee);
        params.put("orderId", orderNo);
        execute();
    }
}
