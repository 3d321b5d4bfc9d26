/*
 * Fetches the coupon list with no request parameters: loadCoupons calls the inherited execute(),
 * createSourceObservable supplies apiService.getCoupons(), and getModelClass names CouponEntity as
 * the model type for the result.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CouponEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class CouponPresenter extends AppModelPresenter<CouponEntity> {

    public CouponPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CouponEntity> getModelClass() {
        return CouponEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getCoupons();
    }

    /**
     * Takes no input and passes the AsyncSubscription from execute() back to the caller.
     */
    public AsyncSubscription loadCoupons() {
        return execute();
    }
}
