/*
 * Registers an account by email and parses the reply into EmailSignUpEntity. signUpByEmail fills
 * the form map, then execute reads it through createSourceObservable and hands back the
 * subscription.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.EmailSignUpEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class EmailSignUpPresenter extends BasePresenter<EmailSignUpEntity> {
    private Map<String, String> params;

    public EmailSignUpPresenter(BaseActivity activity, ResultCallback<EmailSignUpEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<EmailSignUpEntity> getModelClass() {
        return EmailSignUpEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.emailSignUp( params);
    }

    /**
     * Both password fields are sent as given without being compared here. Null arguments go into
     * the map as null values.
     */
    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription signUpByEmail(String username, String password, String repassword, String lang) {
        params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("repassword", repassword);
        params.put("lang", lang);
        return execute();
    }
}
