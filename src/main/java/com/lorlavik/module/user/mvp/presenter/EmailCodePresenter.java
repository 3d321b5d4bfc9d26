/*
 * Asks the server to email a verification code for the given address and language, and returns the
 * subscription from execute to the caller.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class EmailCodePresenter extends BasePresenter<String> {
    private Map<String, String> params;

    public EmailCodePresenter(BaseActivity activity, ResultCallback<String> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null instead of a model class, like every other presenter here whose result is a
        // String.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.sendEmailCode(params);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription sendEmailCode(String email, String lang) {
        params = new TreeMap<>();
        params.put("email", email);
        params.put("lang", lang);
        return execute();
    }
}
