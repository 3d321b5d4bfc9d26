/*
 * Loads market selection data for one business zone. requestByBusinessZone stores the id as text
 * in a new map and calls execute(), and createSourceObservable sends that map to
 * apiService.getSelectMarketData, with the resulting AsyncSubscription returned to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectMarketDataEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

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
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSelectMarketData(params);
    }

    public AsyncSubscription requestByBusinessZone(int businessZoneId) {
        params = new TreeMap<>();
        // The id is put without checks, so 0 is sent as "0" rather than left out.
        params.put("businessZoneId", String.valueOf(businessZoneId));
        return execute();
    }
}
