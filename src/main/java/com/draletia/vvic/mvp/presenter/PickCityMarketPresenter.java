package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PickCityMarketEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

import okhttp3.ResponseBody;

/**
 * Takes no parameters, so every loadPickCityMarkets() call sends the same getPickCityMarket()
 * request.
 */
public class PickCityMarketPresenter extends AppModelPresenter<PickCityMarketEntity> {

    public PickCityMarketPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PickCityMarketEntity> getModelClass() {
        return PickCityMarketEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return apiService.getPickCityMarket();
    }

    /**
     * Returns execute()'s result unchanged for the caller.
     */
    public b_2 loadPickCityMarkets() {
        return execute();
    }
}
