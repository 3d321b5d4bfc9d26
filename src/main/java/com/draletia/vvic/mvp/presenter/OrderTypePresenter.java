/*
 * Fetches order types. createSourceObservable calls apiService.getOrderType() with no parameters,
 * and getModelClass types the reply as OrderTypeEntity. The request method is the only entry point
 * and adds no input of its own.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OrderTypeEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Keeps no request fields, so nothing has to be prepared before requestOrderType, and each call
 * sends the same request.
 */
public class OrderTypePresenter extends AppModelPresenter<OrderTypeEntity>{

    public OrderTypePresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<OrderTypeEntity> getModelClass() {
        return OrderTypeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getOrderType();
    }

    /**
     * Returns execute()'s AsyncSubscription unchanged, so the caller can keep hold of this request.
     */
    public AsyncSubscription requestOrderType(){
        return execute();
    }

}
