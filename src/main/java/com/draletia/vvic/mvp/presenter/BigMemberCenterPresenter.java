/*
 * Loads the big member center data for one product level. loadBigMemberCenter stores the level in
 * params, calls execute() and returns its subscription. createSourceObservable hands params to the
 * API service, and getModelClass names BigMemberCenterEntity as the parsed type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BigMemberCenterEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class BigMemberCenterPresenter extends AppModelPresenter<BigMemberCenterEntity> {

    private Map<String, String> params;

    public BigMemberCenterPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<BigMemberCenterEntity> getModelClass() {
        return BigMemberCenterEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getBigMemberCenter(params);
    }

    public AsyncSubscription loadBigMemberCenter(String productLevel) {
        // A fresh map on each call means no keys carry over from an earlier request, and the
        // TreeMap keeps keys in sorted order.
        params = new TreeMap<>();
        params.put("productLevel", productLevel);
        return execute();
    }

}
