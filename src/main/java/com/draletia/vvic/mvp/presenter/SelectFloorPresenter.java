/*
 * Loads the floor-selection data for one market and maps it to SelectFloorDataEntity.
 * loadSelectFloor writes the market id into a fresh parameter map, which createSourceObservable
 * passes to ApiService, then returns what execute() returns.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectFloorDataEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SelectFloorPresenter extends AppModelPresenter<SelectFloorDataEntity> {

    public SelectFloorPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    /**
     * Replaced by each loadSelectFloor call and read only by createSourceObservable.
     */
    private Map<String, String> params;

    @Override
    protected Class<SelectFloorDataEntity> getModelClass() {
        return SelectFloorDataEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSelectFloorData(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadSelectFloor(int marketId){
        params = new TreeMap<>();
        // The int id is sent as decimal text; for example, marketId 3 becomes "3" under the key
        // "marketId".
        params.put("marketId", String.valueOf(marketId));
        return execute();
    }
}
