/*
 * Removes cart entries: requestDeleteCarts puts the cart id string under cart_ids in a fresh map,
 * stores it in params and calls execute(). createSourceObservable passes the map to
 * ApiService.deleteCarts, with a String result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ShopCartDeletePresenter extends AppModelPresenter<String> {

    private Map<String, String> params;

    public ShopCartDeletePresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null rather than an entity class.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.deleteCarts(params);
    }

    /**
     * 购物车商品移入收藏夹（同时移出购物车）
     */
    public void requestDeleteCarts(String cartIds) {
        params = new TreeMap<>();
        // cartIds is sent unchanged; a null value is stored as null.
        params.put("cart_ids", cartIds);
        execute();
    }

}
