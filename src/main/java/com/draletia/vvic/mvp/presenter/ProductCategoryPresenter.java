/*
 * Loads product categories for one shop: loadCategories() puts the shop id into a fresh sorted map
 * and calls execute(). createSourceObservable passes that stored map to the category API, with
 * SAASProductCategoryEntity as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SAASProductCategoryEntity;

import java.util.Map;
import java.util.TreeMap;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class ProductCategoryPresenter extends AppModelPresenter<SAASProductCategoryEntity> {

    /**
     * Query parameters from the latest loadCategories call; null before the first call.
     */
    private Map<String, String> params;

    public ProductCategoryPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SAASProductCategoryEntity> getModelClass() {
        return SAASProductCategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSaasProductCategories(params);
    }

    public void loadCategories(String shopId) {
        params = new TreeMap<>();
        // The shop id is sent as given, with no empty check.
        params.put("shopId", shopId);
        execute();
    }
}
