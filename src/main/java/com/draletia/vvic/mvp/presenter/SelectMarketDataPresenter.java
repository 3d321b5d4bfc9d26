/*
 * Fetches market-selection data with a parameterless apiService.getSelectMarketData call;
 * loadSelectMarketData runs the inherited execute() and returns its AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectMarketDataEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * Keeps no fields of its own, so every load sends the same request with nothing to reset between
 * calls.
 */
public class SelectMarketDataPresenter extends AppModelPresenter<SelectMarketDataEntity> {

    public SelectMarketDataPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * SelectMarketDataEntity is the declared model type.
     */
    @Override
    protected Class<SelectMarketDataEntity> getModelClass() {
        return SelectMarketDataEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSelectMarketData();
    }

    /**
     * Hands the caller the AsyncSubscription that execute() returns, rather than dropping it.
     */
    public AsyncSubscription loadSelectMarketData() {
        return execute();
    }
}
