/*
 * Fetches a response typed as a plain String. loadStringData calls execute() and returns its
 * AsyncSubscription, createSourceObservable supplies the parameterless ApiService call, and
 * getModelClass names String.class as the result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class StringDataPresenter extends AppModelPresenter<String> {

    public StringDataPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return String.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getStringData();
    }

    public AsyncSubscription loadStringData() {
        return execute();
    }
}
