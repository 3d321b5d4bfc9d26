/*
 * Fetches the purchase record for one order detail through ApiService.getOrderPurchaseRecord,
 * typed as OrderPurchaseRecordEntity. loadOrderPurchaseRecord puts the id in a new map, stores it
 * for createSourceObservable and returns the AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.base.utils.EmptyCheckUtils;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OrderPurchaseRecordEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Description: 采购记录Presenter
 */

public class OrderPurchaseRecordPresenter extends AppModelPresenter<OrderPurchaseRecordEntity> {
    /**
     * Query map of the most recent call, rebuilt each time.
     */
    private Map<String, String> params;

    public OrderPurchaseRecordPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<OrderPurchaseRecordEntity> getModelClass() {
        return OrderPurchaseRecordEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getOrderPurchaseRecord(params);
    }

    /**
     * 采购记录
     *
     * @param orderDetailsId 订单详情id
     */
    public AsyncSubscription loadOrderPurchaseRecord(String orderDetailsId) {
        params = new TreeMap<>();
        // The orderDetailsId key is always put, with its value first passed through
        // EmptyCheckUtils.nullToEmpty.
        params.put("orderDetailsId", EmptyCheckUtils.nullToEmpty(orderDetailsId));
        return execute();
    }
}
