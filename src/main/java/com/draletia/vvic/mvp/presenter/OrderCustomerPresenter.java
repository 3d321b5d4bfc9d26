/*
 * Sends a customer id and an order id to apiService.setOrderCustomer. requestOrderCustomer stores
 * both in a new map and calls execute(), and createSourceObservable reads that map. The model type
 * is String, and getModelClass supplies null rather than a class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class OrderCustomerPresenter extends AppModelPresenter<String> {
    private Map<String, String> params;

    public OrderCustomerPresenter(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.setOrderCustomer(params);
    }

    /**
     * Both ids are put unchecked, so empty values are sent as they are.
     */
    public void requestOrderCustomer(String customerId, String orderId) {
        params = new TreeMap<>();
        params.put("customerId",customerId);
        params.put("orderId",orderId);
        execute();
    }
}
