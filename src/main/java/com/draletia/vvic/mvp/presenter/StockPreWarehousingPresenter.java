/*
 * Fetches pre-warehousing stock data as StockPreWarehousingEntity. The ApiService call takes no
 * arguments, so no request field is kept. requestStockPreWarehousing only calls execute() and
 * returns its subscription to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StockPreWarehousingEntity;

import okhttp3.ResponseBody;

public class StockPreWarehousingPresenter extends AppModelPresenter<StockPreWarehousingEntity> {
    public StockPreWarehousingPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<StockPreWarehousingEntity> getModelClass() {
        return StockPreWarehousingEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStockPreWarehousing();
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestStockPreWarehousing() {
        return execute();
    }
}
