/*
 * Loads the category list with no request parameters and parses the reply as CategoryEntity.
 * loadCategories triggers execute() and returns the resulting subscription.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CategoryEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class CategoryPresenter3 extends AppModelPresenter<CategoryEntity> {
    public CategoryPresenter3(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<CategoryEntity> getModelClass() {
        return CategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getCategories();
    }

    /**
     * The presenter holds no request state, so every call sends the same request. Callers can use
     * the returned subscription to cancel it.
     */
    public AsyncSubscription loadCategories() {
        return execute();
    }
}
