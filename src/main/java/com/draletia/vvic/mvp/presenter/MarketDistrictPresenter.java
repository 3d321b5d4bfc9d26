/*
 * Loads business-zone data for one district. loadMarketDistrict puts the district id into a fresh
 * sorted map, calls execute() and returns its AsyncSubscription, while createSourceObservable
 * passes the map to ApiService; responses map to SelectMarketDataEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectMarketDataEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class MarketDistrictPresenter extends AppModelPresenter<SelectMarketDataEntity> {

    private Map<String, String> params;

    public MarketDistrictPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SelectMarketDataEntity> getModelClass() {
        return SelectMarketDataEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSelectBusinessZoneData(params);
    }

    public AsyncSubscription loadMarketDistrict(int districtId) {
        params = new TreeMap<>();
        // The id is always sent as text, 0 and negative values included, e.g. 7 becomes "7".
        params.put("districtId", String.valueOf(districtId));
        return execute();
    }
}
