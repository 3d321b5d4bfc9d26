/*
 * Updates the nickname, the password or both, with the reply delivered as a String. updateProfile
 * adds only the non-empty fields to the map and then calls execute.
 */
package com.lorlavik.module.user.mvp.presenter;

import android.text.TextUtils;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ProfileUpdatePresenter extends BasePresenter<String> {
    private Map<String, String> params;

    public ProfileUpdatePresenter(BaseActivity activity, ResultCallback<String> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.updateProfile(params);
    }

    public void updateProfile(String nickName, String password) {
        params = new TreeMap<>();
        // Null or blank inputs are skipped, so passing only a nickname sends no password key. If
        // both are empty the request goes out with no fields.
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nickname", nickName);
        }
        if (!TextUtils.isEmpty(password)) {
            params.put("password", password);
        }
        execute();
    }
}
