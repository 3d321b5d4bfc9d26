/*
 * Loads PickCityMarketEntity data with no parameters: loadPickCityMarkets calls execute(),
 * createSourceObservable returns apiService.getPickCityMarket(), and getModelClass names
 * PickCityMarketEntity as the model type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PickCityMarketEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class PickCityMarketPresenter extends AppModelPresenter<PickCityMarketEntity> {

    public PickCityMarketPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PickCityMarketEntity> getModelClass() {
        return PickCityMarketEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getPickCityMarket();
    }

    /**
     * Needs no setup beforehand because the source takes no arguments; the AsyncSubscription from
     * execute() goes back to the caller.
     */
    public AsyncSubscription loadPickCityMarkets() {
        return execute();
    }
}
