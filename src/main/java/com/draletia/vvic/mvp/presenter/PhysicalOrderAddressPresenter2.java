/*
 * Loads the delivery address list for stall orders. createSourceObservable calls
 * ApiService.getPhysicalOrderAddress with no parameters, and the reply is typed as
 * PhysicalOrderAddressEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.PhysicalOrderAddressEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * 档口订单收货地址列表
 */
public class PhysicalOrderAddressPresenter2 extends AppModelPresenter<PhysicalOrderAddressEntity> {

    public PhysicalOrderAddressPresenter2(BaseActivity activity, ResultCallback resultListener, LoadingListener loadingListener) {
        super(activity, resultListener, loadingListener);
    }

    @Override
    protected Class<PhysicalOrderAddressEntity> getModelClass() {
        return PhysicalOrderAddressEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getPhysicalOrderAddress();
    }

    /**
     * 档口订单收货地址列表
     */
    public AsyncSubscription loadPhysicalOrderAddress() {
        // No state is prepared first because the request has no input, so there is nothing to
        // reset between calls. The AsyncSubscription from execute() is returned as is.
        return execute();
    }
}
