package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectMarketDataEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

/**
 * Loads market selection data. No parameters are sent, so every call issues the same request.
 */
public class SelectMarketDataPresenter extends AppModelPresenter<SelectMarketDataEntity> {

    public SelectMarketDataPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SelectMarketDataEntity> getModelClass() {
        return SelectMarketDataEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return apiService.getSelectMarketData();
    }

    /**
     * Hands the caller the b_2 that execute() returns, rather than dropping it.
     */
    public b_2 loadSelectMarketData() {
        return execute();
    }
}
