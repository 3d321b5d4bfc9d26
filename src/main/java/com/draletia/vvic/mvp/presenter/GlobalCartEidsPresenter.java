/*
 * Requests data for a set of ids from ApiService.getGlobalCartEids and parses the reply as
 * GlobalCartEidsEntity. queryGlobalCartEids stores the ids in a fresh map, and
 * createSourceObservable passes that map on when execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.GlobalCartEidsEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class GlobalCartEidsPresenter extends AppModelPresenter<GlobalCartEidsEntity> {
    /**
     * Rebuilt on each query and read by createSourceObservable. It is null until the first
     * queryGlobalCartEids call.
     */
    private Map<String, String> map;

    public GlobalCartEidsPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<GlobalCartEidsEntity> getModelClass() {
        return GlobalCartEidsEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getGlobalCartEids(map);
    }

    /**
     * All ids travel as one string under the key "ids". Any joining of several ids into that
     * string is left to the caller.
     */
    public AsyncSubscription queryGlobalCartEids(String ids) {
        map = new TreeMap<>();
        map.put("ids", ids);
        return execute();
    }
}
