/*
 * Fetches the total message count. createSourceObservable calls apiService.getMessageTotalCount()
 * with no arguments, and getModelClass types the reply as MessageTotalCountEntity. The request
 * method sets no state of its own, so repeated calls send identical requests.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.MessageTotalCountEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.ResponseBody;

/**
 * Declares no fields, so nothing needs to be set between construction and a request, and no input
 * carries over from an earlier call.
 */
public class MessageTotalCountPresenter extends AppModelPresenter<MessageTotalCountEntity>{

    public MessageTotalCountPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<MessageTotalCountEntity> getModelClass() {
        return MessageTotalCountEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getMessageTotalCount();
    }

    /**
     * Unlike the void request methods, this returns execute()'s AsyncSubscription so the caller can keep it.
     */
    public AsyncSubscription requestMessageTotalCount() {
        return execute();
    }
}
