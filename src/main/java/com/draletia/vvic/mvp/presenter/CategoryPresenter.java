/*
 * Fetches categories. requestCategories only calls execute(), createSourceObservable supplies
 * apiService.getCategory() with no parameters, and getModelClass names Category as the reply type.
 * With no per-call state, every call issues the same request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.Category;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

public class CategoryPresenter extends AppModelPresenter<Category>{

    public CategoryPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<Category> getModelClass() {
        return Category.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getCategory();
    }

    public void requestCategories() {
        execute();
    }

}
