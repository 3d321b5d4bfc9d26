/*
 * Loads the market list for one industrial cluster. fetchMarketByIndustrial puts the cluster id
 * into a fresh map and calls the inherited execute(). createSourceObservable passes that map to
 * ApiService.getMarketByIndustrial, and results are typed as MarketByIndustrialEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MarketByIndustrialEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 市场
 */

public class MarketByIndustrialPresenter2 extends AppModelPresenter<MarketByIndustrialEntity> {

    private Map<String, String> params;

    public MarketByIndustrialPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<MarketByIndustrialEntity> getModelClass() {
        return MarketByIndustrialEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getMarketByIndustrial(params);
    }


    /**
     * 获取市场列表
     * @param industrialClusterId 产业带id
     */
    public void fetchMarketByIndustrial (int industrialClusterId) {

        this.params = new TreeMap<>();

        // The id is sent as its decimal string, so 12 becomes "12". Zero and negative values are
        // sent unchanged, with no check.
        this.params.put("industrialClusterId", String.valueOf(industrialClusterId));

        execute();
    }

}
