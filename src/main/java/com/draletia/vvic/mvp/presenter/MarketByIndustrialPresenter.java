/*
 * Loads the markets for an industry. loadMarketByIndustrial puts the id under "cityMarketId" in a
 * new TreeMap, stores it in params and calls the inherited execute(), whose source is
 * ApiService.getMarketByIndustrial with that map. The resulting subscription is returned to the
 * caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketByIndustrialEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * @Des     : 根据行业获取市场
 */
public class MarketByIndustrialPresenter extends AppModelPresenter<MarketByIndustrialEntity> {

    private Map<String, String> params;

    public MarketByIndustrialPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<MarketByIndustrialEntity> getModelClass() {
        return MarketByIndustrialEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMarketByIndustrial(params);
    }

    public AsyncSubscription loadMarketByIndustrial(String bigPId) {
        params = new TreeMap<>();
        // The key is "cityMarketId" whatever the bigPId parameter is called, and a null value is
        // kept in the TreeMap.
        params.put("cityMarketId", bigPId);
        return execute();
    }
}
