/*
 * Checks for unpaid stall orders: requestUnpaidOrder sets params to a fresh empty map and calls
 * execute(). createSourceObservable passes that map to ApiService.unpaidOrders, typed as
 * StallHasUnPayOrderEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallHasUnPayOrderEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class StallUnpaidOrderPresenter extends AppModelPresenter<StallHasUnPayOrderEntity> {

    /**
     * Always empty in this class, since no key is ever put into it.
     */
    private Map<String, String> params;

    public StallUnpaidOrderPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallHasUnPayOrderEntity> getModelClass() {
        return StallHasUnPayOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.unpaidOrders(params);
    }

    /**
     * 获取未支付的订单
     */
    public void requestUnpaidOrder() {
        // Assigned before execute(), so ApiService.unpaidOrders receives an empty map rather than
        // null.
        params = new TreeMap<>();
        execute();
    }

}
