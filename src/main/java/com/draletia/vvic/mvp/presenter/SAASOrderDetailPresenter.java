/*
 * Loads a SAAS order's details by shop and order number. loadOrderDetail fills a new TreeMap with
 * "shopId" and "orderNo", stores it in params and calls the inherited execute(), whose source is
 * ApiService.getSAASOrderDetail with that map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASOrderDetailEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

/**
 * @description: 获取SAAS订单详情
 */
public class SAASOrderDetailPresenter extends AppModelPresenter<SAASOrderDetailEntity> {

    /**
     * This map is replaced on each call, so no keys survive from an earlier order.
     */
    private Map<String, String> params;

    public SAASOrderDetailPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<SAASOrderDetailEntity> getModelClass() {
        return SAASOrderDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSAASOrderDetail(params);
    }

    public void loadOrderDetail(String shopId, String orderNo) {
        params = new TreeMap<>();
        params.put("shopId", shopId);
        params.put("orderNo", orderNo);
        // The method returns void, so the subscription from execute() is not exposed.
        execute();
    }
}
