/*
 * Loads the selectable category data. loadSelectCategory just calls execute() and returns its
 * AsyncSubscription, createSourceObservable supplies the parameterless ApiService call, and
 * responses map to SelectCategoryEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SelectCategoryEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class SelectCategoryPresenter extends AppModelPresenter<SelectCategoryEntity> {

    public SelectCategoryPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SelectCategoryEntity> getModelClass() {
        return SelectCategoryEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getSelectCategory();
    }

    /**
     * No arguments or fields are involved, so every call sends the same request.
     */
    public AsyncSubscription loadSelectCategory() {
        return execute();
    }
}
