/*
 * Fetches stock waiting to be labeled. createSourceObservable calls
 * apiService.getStockToBeLabeled() with no arguments, and getModelClass types the reply as
 * StockToBeLabeledEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockToBeLabeledEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Defines no fields, so no setup is needed before a request and one instance can serve repeated
 * calls.
 */
public class StockToBeLabeledPresenter extends AppModelPresenter<StockToBeLabeledEntity>{

    public StockToBeLabeledPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StockToBeLabeledEntity> getModelClass() {
        return StockToBeLabeledEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStockToBeLabeled();
    }

    /**
     * Returns execute()'s AsyncSubscription so the caller can hold on to it. The request is the same on every
     * call.
     */
    public AsyncSubscription requestStockToBeLabeled(){
        return execute();
    }
}
