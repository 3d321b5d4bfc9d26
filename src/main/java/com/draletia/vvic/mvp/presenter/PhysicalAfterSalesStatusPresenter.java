/*
 * Fetches the status categories for physical after-sales: requestAfterSalesStatus returns the
 * AsyncSubscription from execute(), and createSourceObservable supplies
 * ApiService.afterSalesStatus() with no arguments, typed as PhysicalAfterSalesStatusEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalAfterSalesStatusEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

/**
 * 实物售后各类状态
 */
public class PhysicalAfterSalesStatusPresenter extends AppModelPresenter<PhysicalAfterSalesStatusEntity> {
    public PhysicalAfterSalesStatusPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<PhysicalAfterSalesStatusEntity> getModelClass() {
        return PhysicalAfterSalesStatusEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        // No request state is held, so nothing has to be prepared before execute().
        return ApiService.afterSalesStatus();
    }

    public AsyncSubscription requestAfterSalesStatus() {
        return execute();
    }
}
