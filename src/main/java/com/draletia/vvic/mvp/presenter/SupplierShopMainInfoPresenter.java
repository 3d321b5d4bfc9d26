/*
 * Fetches the supplier shop's main info from apiService.getSupplierShopMainInfo, which takes no
 * arguments, with SupplierShopMainInfoEntity as the model class; with no stored request state,
 * every call sends the same request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SupplierShopMainInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class SupplierShopMainInfoPresenter extends AppModelPresenter<SupplierShopMainInfoEntity> {
    public SupplierShopMainInfoPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<SupplierShopMainInfoEntity> getModelClass() {
        return SupplierShopMainInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getSupplierShopMainInfo();
    }

    /**
     * Starts the request and returns the AsyncSubscription from execute() to the caller.
     */
    public AsyncSubscription querySupplierShopMainInfo() {
        return execute();
    }
}
