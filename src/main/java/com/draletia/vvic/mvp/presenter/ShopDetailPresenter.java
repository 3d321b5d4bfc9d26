/*
 * Loads one stall shop's details: loadShop() stores the shop id in a fresh sorted map and returns
 * the AsyncSubscription from execute(). createSourceObservable passes that map to the stall-shop
 * API, with StallHomeEntity.Shop as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.StallHomeEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class ShopDetailPresenter extends AppModelPresenter<StallHomeEntity.Shop> {

    /**
     * Replaced on each loadShop call; createSourceObservable reads whichever map is stored at that
     * moment.
     */
    private Map<String, String> params;

    public ShopDetailPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<StallHomeEntity.Shop> getModelClass() {
        return StallHomeEntity.Shop.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStallShop(params);
    }

    public AsyncSubscription loadShop(String shopId) {
        params = new TreeMap<>();
        params.put("shopId", shopId);

        return execute();
    }
}
