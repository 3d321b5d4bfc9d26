/*
 * Loads stall-number data for one floor area. loadStallNumbers puts the id into a fresh sorted
 * map, which createSourceObservable hands to ApiService.getSelectStallNumData. It then calls
 * execute() and returns its subscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectStallNumDataEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class SelectStallNumDataPresenter extends AppModelPresenter<SelectStallNumDataEntity> {

    private Map<String, String> params;

    public SelectStallNumDataPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SelectStallNumDataEntity> getModelClass() {
        return SelectStallNumDataEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSelectStallNumData(params);
    }

    public AsyncSubscription loadStallNumbers(int floorAreaId){

        params = new TreeMap<>();
        // The int id is stored as text, so 12 becomes floorAreaId "12". Zero or negative ids are
        // not checked and are sent as they are.
        params.put("floorAreaId", String.valueOf(floorAreaId));
        return execute();
    }
}
