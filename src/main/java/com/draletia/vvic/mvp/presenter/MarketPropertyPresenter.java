/*
 * Loads market properties with no request parameters and parses the reply as MarketPropertyEntity.
 * loadMarketProperty only triggers execute() and returns the subscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketPropertyEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

/**
 * 描述：获取市场属性
 */
public class MarketPropertyPresenter extends AppModelPresenter<MarketPropertyEntity> {

    public MarketPropertyPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<MarketPropertyEntity> getModelClass() {
        return MarketPropertyEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMarketProperty();
    }

    /**
     * No state is kept between calls, so each call repeats the same request. The returned
     * subscription lets the caller cancel it.
     */
    public AsyncSubscription loadMarketProperty() {
        return execute();
    }
}
