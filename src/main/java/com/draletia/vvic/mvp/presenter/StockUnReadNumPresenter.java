/*
 * Fetches the unread stock count with no parameters via apiService.getStockUnReadNum;
 * loadStockUnReadNum runs the inherited execute() and returns its AsyncSubscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockUnReadNumEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * Has no fields of its own, so every load sends the same request.
 */
public class StockUnReadNumPresenter extends AppModelPresenter<StockUnReadNumEntity> {

    public StockUnReadNumPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * StockUnReadNumEntity is the declared model type.
     */
    @Override
    protected Class<StockUnReadNumEntity> getModelClass() {
        return StockUnReadNumEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getStockUnReadNum();
    }

    /**
     * Returns the AsyncSubscription produced by execute() to the caller.
     */
    public AsyncSubscription loadStockUnReadNum() {
        return execute();
    }
}
