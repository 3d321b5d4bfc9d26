/*
 * Fires the argument-less ApiService.requestSimple call with a String result type. load() just
 * calls execute() and hands back its AsyncSubscription, since there is no request state to
 * prepare.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class SimpleRequestPresenter2 extends AppModelPresenter<String> {
    public SimpleRequestPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.requestSimple();
    }

    /**
     * No field is set, so repeated calls build the same request.
     */
    public AsyncSubscription load() {
        return execute();
    }
}
