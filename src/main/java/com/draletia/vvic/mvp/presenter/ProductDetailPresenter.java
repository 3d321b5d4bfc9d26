/*
 * Requests one product's details: loadProductDetail stores the item id in a fresh params map and
 * calls execute(), and createSourceObservable passes that map to apiService.getProductDetail.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProductDetailEntity;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class ProductDetailPresenter extends AppModelPresenter<ProductDetailEntity> {
    private Map<String, String> params;

    public ProductDetailPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ProductDetailEntity> getModelClass() {
        return ProductDetailEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getProductDetail(params);
    }

    public void loadProductDetail(String itemId) {
        params = new TreeMap<>();
        // The id goes under the key id, not itemId, and is put with no emptiness check, so "" or
        // null is stored as given.
        params.put("id", itemId);

        execute();
    }
}
