/*
 * Requests distribution market data through ApiService.getDistributeMarket() and declares
 * DistributeMarketEntity as the model type for the inherited AppModelPresenter flow. No request
 * state is kept, so repeated loads send identical requests.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DistributeMarketEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class DistributeMarketPresenter extends AppModelPresenter<DistributeMarketEntity> {

    public DistributeMarketPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<DistributeMarketEntity> getModelClass() {
        return DistributeMarketEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getDistributeMarket();
    }

    /**
     * Starts the request through the inherited execute() and returns its AsyncSubscription to the
     * caller instead of discarding it.
     */
    public AsyncSubscription loadDistributeMarket() {
        return execute();
    }
}
