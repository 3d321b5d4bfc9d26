/*
 * Loads the stall site list by turning the parameter map into a single JSON object and sending it
 * as the body of ApiService.getStallSite. Replies are parsed as StallSiteEntity through the
 * AppModelPresenter flow. loadStallSites resets the map to an empty TreeMap and starts execute.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallSiteEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 档口站点 Presenter。
 */
public class StallSitePresenter2 extends AppModelPresenter<StallSiteEntity> {

    private Map<String, String> params;

    public StallSitePresenter2(BaseActivity baseActivity, ResultCallback resultCallback,
                               LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallSiteEntity> getModelClass() {
        return StallSiteEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        // siteList takes a JSON body: the params map as one JSON object
        return ApiService.getStallSite(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json"),
                new org.json.JSONObject(params).toString()));
    }

    /**
     * 加载档口站点列表，page 不参与请求参数。
     */
    public void loadStallSites(int page) {
        // Because nothing is put into the map, the body that createSourceObservable builds from it
        // is {}.
        params = new TreeMap<>();
        super.execute();
    }
}
