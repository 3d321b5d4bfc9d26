/*
 * Asks for products tied to one item id and maps them to ProductSearchResult.Product.
 * loadProductDetail puts the id into a fresh params map and calls execute(), and
 * createSourceObservable sends that map to ApiService.getSameStyleHotRecommend.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductSearchResult;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

/**
 * @describe 商品详情
 */

public class ProductDetailPresenter3 extends AppModelPresenter<ProductSearchResult.Product> {
    private Map<String, String> params;

    public ProductDetailPresenter3(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ProductSearchResult.Product> getModelClass() {
        return ProductSearchResult.Product.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSameStyleHotRecommend(params);
    }

    public AsyncSubscription loadProductDetail(String productId) {
        params = new TreeMap<>();
        // The productId argument is sent under the key itemId.
        params.put("itemId", productId);
        return execute();
    }
}
