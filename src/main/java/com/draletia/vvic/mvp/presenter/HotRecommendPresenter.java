/*
 * Requests hot recommendations for a token and city. loadHotRecommend fills a fresh sorted map
 * that createSourceObservable hands to ApiService, then calls execute() and returns its
 * AsyncSubscription; responses map to HotRecommendEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HotRecommendEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class HotRecommendPresenter extends AppModelPresenter<HotRecommendEntity> {

    private Map<String, String> params;

    public HotRecommendPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<HotRecommendEntity> getModelClass() {
        return HotRecommendEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getHotRecommend(params);
    }

    public AsyncSubscription loadHotRecommend(String vvicToken, String city) {
        params = new TreeMap<>();
        // Both values are put without checks, so a null token or city is stored as a null map
        // value rather than being left out.
        params.put("vvicToken", vvicToken);
        params.put("city", city);
        return execute();
    }
}
