/*
 * Loads the refund details for one order. loadOrderRefundDetail puts the given number into a fresh
 * TreeMap, stores it in params and calls the inherited execute(), whose source is
 * ApiService.getOrderRefundDetail with that map. The subscription is returned to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OrderRefundDetailEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * @Des     : 获取订单退款详情
 */
public class OrderRefundDetailPresenter extends AppModelPresenter<OrderRefundDetailEntity> {

    /**
     * A new map replaces this field on each call, and createSourceObservable reads the latest one.
     */
    private Map<String, String> params;

    public OrderRefundDetailPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<OrderRefundDetailEntity> getModelClass() {
        return OrderRefundDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getOrderRefundDetail(params);
    }

    public AsyncSubscription loadOrderRefundDetail(String refundOrderNo) {
        params = new TreeMap<>();
        // The refundOrderNo argument is sent under the key "orderId".
        params.put("orderId", refundOrderNo);
        return execute();
    }
}
