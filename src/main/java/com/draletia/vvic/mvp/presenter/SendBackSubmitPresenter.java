/*
 * Submits send-back information. submitSendBack stores the given request entity and calls the
 * inherited execute(), whose source passes that entity straight to ApiService.submitSendBack. The
 * reply is parsed as a SendBackSubmitResultEntity, and the subscription is returned.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.SendBackSubmitResultEntity;
import com.draletia.vvic.entity.req.SubmitSendBackRequestEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * 提交 退回信息
 */

public class SendBackSubmitPresenter extends AppModelPresenter<SendBackSubmitResultEntity> {

    /**
     * This field holds the caller's object by reference, and no JSON body is built from it in this
     * class.
     */
    private SubmitSendBackRequestEntity request;

    public SendBackSubmitPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<SendBackSubmitResultEntity> getModelClass() {
        return SendBackSubmitResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitSendBack(request);
    }

    public AsyncSubscription submitSendBack(SubmitSendBackRequestEntity request) {
        // The entity must be assigned before execute(), because createSourceObservable reads it.
        this.request = request;
        return execute();
    }

}
