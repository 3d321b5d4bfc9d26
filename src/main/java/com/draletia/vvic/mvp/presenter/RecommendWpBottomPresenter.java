/*
 * Requests a RecommendWpBottomEntity for one item through the AppModelPresenter base.
 * loadRecommendWpBottom fills the params field and then calls execute; createSourceObservable
 * passes that field to ApiService.getRecommendWpBottom.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RecommendWpBottomEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class RecommendWpBottomPresenter extends AppModelPresenter<RecommendWpBottomEntity> {
    private Map<String, String> params;
    public RecommendWpBottomPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<RecommendWpBottomEntity> getModelClass() {
        return RecommendWpBottomEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRecommendWpBottom(params);
    }

    /**
     * itemId is converted to text, e.g. 1024 becomes "1024", while vcid is put as given, null
     * included. Each call replaces the map, and the handle from execute is discarded.
     */
    public void loadRecommendWpBottom(long itemId, String vcid) {
        params = new TreeMap<>();
        params.put("itemId", String.valueOf(itemId));
        params.put("vcid", vcid);
        execute();
    }
}
