/*
 * Wires ApiService.getStockToBeScanned() into the inherited AppModelPresenter flow with
 * StockToBeLabeledEntity as the model type. loadStockToBeLabeled starts the request through
 * execute() and returns its AsyncSubscription.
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
 * Loads the printed labels waiting to be scanned (the to-scan tab) into StockToBeLabeledEntity.
 * The request carries no parameters.
 */
public class StockToBeLabeledPresenter2 extends AppModelPresenter<StockToBeLabeledEntity> {

    public StockToBeLabeledPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StockToBeLabeledEntity> getModelClass() {
        return StockToBeLabeledEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockToBeScanned();
    }

    /**
     * No fields are kept, so every call issues an identical request, and the returned
     * AsyncSubscription is the caller's only handle on it.
     */
    public AsyncSubscription loadStockToBeLabeled() {
        return execute();
    }

}
