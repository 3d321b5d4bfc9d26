/*
 * Logs in with username and password and parses the reply into Account. loginByPassword writes
 * three form fields, including the current language tag, then calls execute. The caller gets the
 * result only through the ResultCallback passed at construction.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.Account;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import locale.LanguageManager;
import okhttp3.ResponseBody;

public class PasswordLoginPresenter extends BasePresenter<Account> {
    private Map<String, String> params;

    public PasswordLoginPresenter(BaseActivity activity, ResultCallback<Account> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<Account> getModelClass() {
        return Account.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.loginByPassword(params);
    }

    public void loginByPassword(String username, String password) {
        params = new TreeMap<>();
        params.put("username", username);
        params.put("password", password);
        // The tag is read at call time, so a language switch takes effect on the next login.
        params.put("lang", LanguageManager.languageTag);
        execute();
    }
}
