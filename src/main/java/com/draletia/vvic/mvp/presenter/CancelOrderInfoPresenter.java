/*
 * Fetches the cancel-order prompt for a single order and parses the reply as
 * CancelOrderInfoEntity. queryCancelOrderInfo puts the order id into a fresh parameter map and
 * calls execute(). createSourceObservable then hands that map to ApiService.getCancelOrderInfo, so
 * the map is the only state the two methods share.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CancelOrderInfoEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 描述：取消订单提示
 */
public class CancelOrderInfoPresenter extends AppModelPresenter<CancelOrderInfoEntity> {
    /**
     * The map is replaced on every query, so an earlier order id never carries into the next
     * request. It is null until queryCancelOrderInfo has run once.
     */
    private Map<String, String> map;

    public CancelOrderInfoPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<CancelOrderInfoEntity> getModelClass() {
        return CancelOrderInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCancelOrderInfo(map);
    }

    public void queryCancelOrderInfo(String orderId) {
        map = new TreeMap<>();
        map.put("orderId", orderId);
        execute();
    }
}
