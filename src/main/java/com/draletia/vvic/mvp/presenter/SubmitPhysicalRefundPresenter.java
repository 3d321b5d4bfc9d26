/*
 * Submits a physical refund request. submitRefund stores the caller's
 * SubmitPhysicalRefundReqEntity in a field and calls execute(). createSourceObservable passes that
 * entity to apiService.submitPhysicalRefund, with SubmitPhysicalRefundResultEntity as the model
 * type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SubmitPhysicalRefundResultEntity;
import com.draletia.vvic.entity.req.SubmitPhysicalRefundReqEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class SubmitPhysicalRefundPresenter extends AppModelPresenter<SubmitPhysicalRefundResultEntity> {

    /**
     * Holds a reference to the caller's entity rather than a copy, so later changes to that object
     * are visible through this field.
     */
    private SubmitPhysicalRefundReqEntity body;

    public SubmitPhysicalRefundPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<SubmitPhysicalRefundResultEntity> getModelClass() {
        return SubmitPhysicalRefundResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitPhysicalRefund(body);
    }

    public AsyncSubscription submitRefund(SubmitPhysicalRefundReqEntity reqEntity) {
        // The entity is stored before execute() is called, so that createSourceObservable reads
        // the one passed in here.
        this.body = reqEntity;
        return execute();
    }
}
