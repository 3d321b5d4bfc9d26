/*
 * Loads ship addresses through ApiService.getShipAddress() and types the reply as
 * ShipAddressEntity. No parameters are stored, so each load sends the same request and returns the
 * AsyncSubscription from execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShipAddressEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * @des 卖家发货地址
 */
public class ShipAddressPresenter extends AppModelPresenter<ShipAddressEntity> {

    public ShipAddressPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ShipAddressEntity> getModelClass() {
        return ShipAddressEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getShipAddress();
    }

    /**
     * Returning the handle lets the caller keep hold of the request started by the inherited
     * execute().
     */
    public AsyncSubscription loadShipAddresses() {
        return execute();
    }

}
