/*
 * Sends an order cancellation as a parameter map and reports the outcome as
 * CancelOrderResultEntity through the AppModelPresenter flow. cancelOrder fills params and then
 * calls execute, and createSourceObservable forwards the map to apiService.cancelOrder. Unlike
 * several sibling presenters, cancelOrder returns nothing, so callers get no subscription handle.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelOrderResultEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 取消订单 Presenter。
 * <p>
 * 参数: orderId, reason, remark
 */
public class CancelOrderPresenter extends AppModelPresenter<CancelOrderResultEntity> {

    private Map<String, String> params;

    public CancelOrderPresenter(BaseActivity baseActivity,
                                ResultCallback resultCallback,
                                LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CancelOrderResultEntity> getModelClass() {
        return CancelOrderResultEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.cancelOrder(params);
    }

    /**
     * 取消订单。
     *
     * @param orderId 订单ID
     * @param reason  取消原因
     * @param remark  备注（可选）
     */
    public void cancelOrder(String orderId, String reason, String remark) {
        // A fresh TreeMap per call keeps the keys in sorted order (orderId, reason, remark). It
        // also drops any remark left from a previous cancellation.
        params = new TreeMap<>();
        params.put("orderId", orderId);
        params.put("reason", reason);
        if (!TextUtils.isEmpty(remark)) {
            params.put("remark", remark);
        }

        super.execute();
    }
}
