package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.CouponEntity;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

import okhttp3.ResponseBody;

/**
 * A parameterless request, so every loadCoupons() call issues the same getCoupons() call again.
 */
public class CouponPresenter extends AppModelPresenter<CouponEntity> {

    public CouponPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<CouponEntity> getModelClass() {
        return CouponEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return apiService.getCoupons();
    }

    /**
     * Returns the value from execute() unchanged so the caller can hold the request.
     */
    public b_2 loadCoupons() {
        return execute();
    }
}
