/*
 * Fetches the stock status types with a request that takes no parameters. loadStockStatus() calls
 * the inherited execute() and returns its AsyncSubscription, createSourceObservable supplies the
 * API call, and getModelClass names StockStatusTypeEntity as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.shop.entity.StockStatusTypeEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class StockStatusTypePresenter extends AppModelPresenter<StockStatusTypeEntity> {

    public StockStatusTypePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StockStatusTypeEntity> getModelClass() {
        return StockStatusTypeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockStatusTypes();
    }

    /**
     * No fields are set first, since the request carries no arguments.
     */
    public AsyncSubscription loadStockStatus() {
        return execute();
    }
}
