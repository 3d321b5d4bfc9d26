/*
 * Fetches the return fee reasons for a refund request: loadRefundFee stores the given
 * PhysicalRefundFeeReqEntity, starts the request and returns its AsyncSubscription, and
 * createSourceObservable passes that entity to ApiService.getReasonForReturnFee, typing the reply
 * as ReasonForReturnFeeEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReasonForReturnFeeEntity;
import com.draletia.vvic.entity.req.PhysicalRefundFeeReqEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class ReasonForReturnFeePresenter2 extends AppModelPresenter<ReasonForReturnFeeEntity> {
    private PhysicalRefundFeeReqEntity requestEntity;

    public ReasonForReturnFeePresenter2(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<ReasonForReturnFeeEntity> getModelClass() {
        return ReasonForReturnFeeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReasonForReturnFee(requestEntity);
    }

    public AsyncSubscription loadRefundFee(PhysicalRefundFeeReqEntity entity) {
        // The caller's entity is kept by reference, not copied, and it is set before execute()
        // because createSourceObservable reads it.
        this.requestEntity = entity;
        return execute();
    }
}
