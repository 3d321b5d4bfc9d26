/*
 * Pages through live resources via apiService.getLiveResources, sending page size, page number,
 * sort and query text as a fresh TreeMap, with LiveResourceEntity as the model class.
 * queryLiveResources fills the map before execute(), so createSourceObservable sees this call's
 * values.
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

public class LiveResourcePresenter4 extends AppModelPresenter<LiveResourceEntity> {
    private Map<String, String> params;

    public LiveResourcePresenter4(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<LiveResourceEntity> getModelClass() {
        return LiveResourceEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getLiveResources(params);
    }

    public void queryLiveResources(int pageSize, int currentPage, String sortType, String query) {
        params = new TreeMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("currentPage", String.valueOf(currentPage));
        // sort and q are stored as given, null included, because TreeMap allows null values; only
        // the keys must be non-null.
        params.put("sort", sortType);
        params.put("q", query);
        execute();
    }
}
