package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DistributeMarketEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
import okhttp3.ResponseBody;

/**
 * Fetches distribute market data without any request parameters and parses it into
 * DistributeMarketEntity.
 */
public class DistributeMarketPresenter extends AppModelPresenter<DistributeMarketEntity> {

    public DistributeMarketPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<DistributeMarketEntity> getModelClass() {
        return DistributeMarketEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.getDistributeMarket();
    }

    /**
     * Returns whatever execute() returns so the caller can keep hold of it.
     */
    public b_2 loadDistributeMarket() {
        return execute();
    }
}
