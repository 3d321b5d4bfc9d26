/*
 * Pages through live resources: requestLiveResources fills a fresh sorted map of string values,
 * keeps it in params and calls execute(). createSourceObservable hands the map to
 * ApiService.liveResources, with LiveResourceEntity as the result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.LiveResourceEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class LiveResourcePresenter extends AppModelPresenter<LiveResourceEntity> {
    /**
     * String-to-string request values, replaced as a whole on each call.
     */
    private Map<String, String> params;

    public LiveResourcePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<LiveResourceEntity> getModelClass() {
        return LiveResourceEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.liveResources(params);
    }

    public void requestLiveResources(int pageSize, int currentPage, String cate, String sort) {
        // A new TreeMap per call means no key from an earlier request survives, and the keys
        // iterate alphabetically: cate, currentPage, pageSize, sort.
        params = new TreeMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("currentPage", String.valueOf(currentPage));
        // sort and cate are stored even when null, since TreeMap accepts null values.
        params.put("sort", sort);
        params.put("cate", cate);
        execute();
    }
}
