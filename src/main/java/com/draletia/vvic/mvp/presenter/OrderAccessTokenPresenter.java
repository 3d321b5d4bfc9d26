/*
 * Requests an order access token with no parameters and parses the reply as
 * OrderAccessTokenEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OrderAccessTokenEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class OrderAccessTokenPresenter extends AppModelPresenter<OrderAccessTokenEntity> {
    public OrderAccessTokenPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<OrderAccessTokenEntity> getModelClass() {
        return OrderAccessTokenEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getOrderAccessToken();
    }

    /**
     * The value from execute() is dropped, so callers get no handle to cancel this request.
     */
    public void loadOrderAccessToken() {
        execute();
    }
}
