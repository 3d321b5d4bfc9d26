/*
 * Requests an AuthInfoNeededEntity through the shared AppModelPresenter base. getModelClass
 * supplies the entity class, createSourceObservable supplies the ApiService.getAuthInfoNeeded
 * call, and loadAuthInfoNeeded starts the request by calling execute.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.AuthInfoNeededEntity;

import okhttp3.ResponseBody;

public class AuthInfoPresenter extends AppModelPresenter<AuthInfoNeededEntity> {
    public AuthInfoPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<AuthInfoNeededEntity> getModelClass() {
        return AuthInfoNeededEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getAuthInfoNeeded();
    }

    /**
     * Takes no arguments and keeps no request state, so every call issues the same request; the
     * handle from execute goes back to the caller.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loadAuthInfoNeeded() {
        return execute();
    }
}
