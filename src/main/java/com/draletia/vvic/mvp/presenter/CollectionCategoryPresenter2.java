/*
 * Loads the collection categories with no query parameters. loadCollectionCategories sets an empty
 * sorted map, which createSourceObservable passes to ApiService, and then calls execute();
 * responses map to CollectionCategoryEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CollectionCategoryEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class CollectionCategoryPresenter2 extends AppModelPresenter<CollectionCategoryEntity> {

    private Map<String, String> params;

    public CollectionCategoryPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<CollectionCategoryEntity> getModelClass() {
        return CollectionCategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCollectionCategory(params);
    }

    public void loadCollectionCategories() {
        // A fresh empty map is created on each call, so no parameters carry over into the request.
        params = new TreeMap<>();
        execute();
    }
}
