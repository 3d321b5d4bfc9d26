/*
 * Fetches home page main info through ApiService.getHomeMainInfo and types it as
 * HomeMainInfoEntity. Each load assigns a fresh, empty params map and then calls execute(), so
 * once a load has run, createSourceObservable passes a non-null map.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HomeMainInfoEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class HomeMainInfoPresenter extends AppModelPresenter<HomeMainInfoEntity> {

    private Map<String, String> params;

    public HomeMainInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<HomeMainInfoEntity> getModelClass() {
        return HomeMainInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getHomeMainInfo(params);
    }

    public void loadHomeMainInfo() {
        // No keys are added, so the endpoint receives an empty parameter map.
        params = new TreeMap<>();

        execute();
    }

}
