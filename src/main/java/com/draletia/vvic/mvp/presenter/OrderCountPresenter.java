/*
 * Fetches the order count with no request parameters. The presenter names OrderCountEntity as the
 * model and ApiService.getOrderCount as the source, and loadOrderCount starts the request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.OrderCountEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class OrderCountPresenter extends AppModelPresenter<OrderCountEntity> {

    public OrderCountPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<OrderCountEntity> getModelClass() {
        return OrderCountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getOrderCount();
    }

    /**
     * Returns nothing, so the AsyncSubscription from execute() is not passed back to the caller.
     */
    public void loadOrderCount(){

        execute();
    }
}
