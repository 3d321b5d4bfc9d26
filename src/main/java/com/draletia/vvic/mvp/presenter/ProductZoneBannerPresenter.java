/*
 * Loads product-zone banners for one configuration id. loadBanners puts the id into a fresh sorted
 * map, which createSourceObservable passes to ApiService.getProductZoneBanners. It then calls
 * execute() and returns its subscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductZoneBannerEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProductZoneBannerPresenter extends AppModelPresenter<ProductZoneBannerEntity> {

    /**
     * Null until loadBanners runs; each call replaces it.
     */
    private Map<String, String> params;

    public ProductZoneBannerPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ProductZoneBannerEntity> getModelClass() {
        return ProductZoneBannerEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getProductZoneBanners(params);
    }

    public AsyncSubscription loadBanners(String configId){

        params = new TreeMap<>();
        // No emptiness check here: a null or empty configId is put into the map as given.
        params.put("configId", configId);
        return execute();
    }
}
