/*
 * Requests an auth code with no parameters and parses the reply into AuthCodeEntity.
 * requestAuthCode calls the inherited execute, which gets its source from createSourceObservable.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.AuthCodeEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

public class AuthCodePresenter extends BasePresenter<AuthCodeEntity> {
    public AuthCodePresenter(BaseActivity activity, ResultCallback<AuthCodeEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<AuthCodeEntity> getModelClass() {
        return AuthCodeEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getAuthCode();
    }

    /**
     * Discards the result of execute, so the caller holds no handle to the request.
     */
    public void requestAuthCode() {
        execute();
    }
}
