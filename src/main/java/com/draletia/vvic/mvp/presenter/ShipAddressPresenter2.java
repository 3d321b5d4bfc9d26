package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ShipAddressEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;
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
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.getShipAddress();
    }

    /**
     * No parameters, so every call repeats the same request. The value from execute() is handed
     * back to the caller.
     */
    public b_2 requestShipAddress() {
        return execute();
    }
}
