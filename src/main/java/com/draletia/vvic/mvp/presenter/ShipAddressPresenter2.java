/*
 * Fetches the shipping address without any parameters and types the reply as ShipAddressEntity.
 * requestShipAddress calls execute() and returns its AsyncSubscription. createSourceObservable
 * needs no stored state, so calls can be repeated.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShipAddressEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

public class ShipAddressPresenter2 extends AppModelPresenter<ShipAddressEntity> {

    public ShipAddressPresenter2(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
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
     * The returned subscription is the only handle this class gives the caller on the request.
     */
    public AsyncSubscription requestShipAddress() {
        return execute();
    }
}
