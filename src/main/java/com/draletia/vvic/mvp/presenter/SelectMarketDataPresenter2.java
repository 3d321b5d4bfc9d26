package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectMarketDataEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
import okhttp3.ResponseBody;

/**
 * Loads market data for one business zone. Each request replaces the query map that
 * createSourceObservable reads.
 */
public class SelectMarketDataPresenter2 extends AppModelPresenter<SelectMarketDataEntity> {

    private Map<String, String> params;

    public SelectMarketDataPresenter2(BaseActivity mContext, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(mContext, resultCallback, loadingListener);
    }

    @Override
    protected Class<SelectMarketDataEntity> getModelClass() {
        return SelectMarketDataEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return apiService.getSelectMarketData(params);
    }

    public b_2 requestByBusinessZone(int businessZoneId) {
        // A fresh map per call keeps keys from an earlier request out. The id goes as decimal
        // text, so 7 becomes "7".
        params = new TreeMap<>();
        params.put("businessZoneId", String.valueOf(businessZoneId));
        return execute();
    }
}
