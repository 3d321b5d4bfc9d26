/*
 * Requests one page of live resources for a category and types the reply as LiveResourceEntity.
 * requestLiveResources replaces the params map with page size, page number and category. It then
 * calls execute() and does not keep the returned value; createSourceObservable reads the map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.LiveResourceEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class LiveResourcePresenter2 extends AppModelPresenter<LiveResourceEntity> {
    private Map<String, String> params;

    public LiveResourcePresenter2(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<LiveResourceEntity> getModelClass() {
        return LiveResourceEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getLiveResource(params);
    }

    public void requestLiveResources(int pageSize, int currentPage, String cate) {
        params = new TreeMap<>();
        params.put("pageSize", String.valueOf(pageSize));
        params.put("currentPage", String.valueOf(currentPage));
        // cate is put as given, so a null category becomes a null map value rather than an absent
        // key.
        params.put("cate", cate);
        execute();
    }
}
