/*
 * Fetches order-taking progress for one item through ApiService.getStockProgress, typed as
 * StockProgressEntity; loadStockProgress stores a new single-entry map for createSourceObservable
 * and returns the AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockProgressEntity;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Description: 现货采购-接单进度Presenter
 */

public class StockProgressPresenter extends AppModelPresenter<StockProgressEntity> {
    /**
     * Reassigned on each load; createSourceObservable passes the current map on.
     */
    private Map<String, String> params;

    public StockProgressPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<StockProgressEntity> getModelClass() {
        return StockProgressEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockProgress(params);
    }

    /**
     * 加载现货采购-接单进度
     *
     * @param goodsId 商品id
     */
    public AsyncSubscription loadStockProgress(String goodsId) {
        // A HashMap here, unlike the sorted TreeMap in the other presenters; with a single key,
        // iteration order has no effect. The goods id is sent as itemId.
        params = new HashMap<>();
        params.put("itemId", goodsId);
        return execute();
    }
}
