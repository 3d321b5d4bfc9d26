/*
 * Loads shopping cart data for a city market and parses it as ShopCartEntity. requestShopCart
 * rebuilds the params map and then calls execute(), whose createSourceObservable passes that map
 * to ApiService.getShopCart.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShopCartEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ShopCartPresenter extends AppModelPresenter<ShopCartEntity> {
    private Map<String, String> params;

    public ShopCartPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShopCartEntity> getModelClass() {
        return ShopCartEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShopCart(params);
    }

    /**
     * 购物车数据请求
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestShopCart(String cityMarketId, boolean premiumSelection) {
        params = new TreeMap<>();
        params.put("cityMarketId", cityMarketId);
        // premiumSelection true adds premiumSelection=1; false leaves the key out rather than
        // sending 0.
        if (premiumSelection) {
            params.put("premiumSelection", "1");
        }
        return execute();
    }


}
