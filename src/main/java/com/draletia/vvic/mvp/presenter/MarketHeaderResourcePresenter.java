/*
 * Loads market header resources for a given strategy. requestByStrategy puts the strategy into a
 * new map and calls execute(), and createSourceObservable passes that map to
 * apiService.getMarketHeaderResource, with results typed as MarketHeaderResourceEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketHeaderResourceEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class MarketHeaderResourcePresenter extends AppModelPresenter<MarketHeaderResourceEntity> {

    private Map<String, String> params;

    public MarketHeaderResourcePresenter(BaseActivity baseActivity, ResultCallback callback, LoadingListener loadingListener) {
        super(baseActivity, callback, loadingListener);
    }

    @Override
    protected Class<MarketHeaderResourceEntity> getModelClass() {
        return MarketHeaderResourceEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getMarketHeaderResource(params);
    }

    public AsyncSubscription requestByStrategy(String strategy){
        // A new map is built per call so no entry from an earlier request carries over. The
        // strategy is put unchecked, null included.
        params = new TreeMap<>();
        params.put("strategy",strategy);
        return execute();
    }
}
