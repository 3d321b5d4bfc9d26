/*
 * Requests markets from ApiService.getMarkets, optionally filtered by city, with MarketEntity as
 * the model class. Both load methods call execute(), and createSourceObservable passes whatever
 * params holds at that moment.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 市场请求
 */
public class MarketPresenter extends AppModelPresenter<MarketEntity> {

    /**
     * Null until a non-empty city is given; loadMarkets does not clear it.
     */
    private Map<String, String> params;

    public MarketPresenter(BaseActivity rxActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(rxActivity, callback, loadingListener);
    }

    @Override
    protected Class<MarketEntity> getModelClass() {
        return MarketEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMarkets(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadMarkets() {
        return execute();
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadMarketsByCity(String cityStr) {
        // An empty cityStr leaves params as it was, so the last city filter is sent, or null if
        // none was ever set.
        if (!TextUtils.isEmpty(cityStr)) {
            params = new TreeMap<String, String>();
            params.put("pushCityCode", cityStr);
        }
        return execute();
    }
}
