/*
 * Looks up shops by a string of ids: requestShopsByIds puts the string under shop_ids in a fresh
 * map, stores it in params and calls execute(). createSourceObservable passes the map to
 * ApiService.shopsByIds, with String as the result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * 通过店铺id查询商铺信息
 */
public class ShopBatchPresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public ShopBatchPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null instead of an entity class for this String-typed presenter.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.shopsByIds(params);
    }

    public void requestShopsByIds(String shopIds) {
        params = new TreeMap<>();
        // The ids string is passed through as given, with no splitting or checks.
        params.put("shop_ids", shopIds);
        execute();
    }

}
