/*
 * Sends a password change. changePassword fills params with the old and new password and calls
 * execute(), and createSourceObservable passes that map to the API service, with
 * ChangeMobileEntity as the model class.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ChangeMobileEntity;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.ResponseBody;

public class ChangePasswordPresenter extends AppModelPresenter<ChangeMobileEntity> {

    private Map<String, String> params;

    public ChangePasswordPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ChangeMobileEntity> getModelClass() {
        return ChangeMobileEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.changePassword(params);
    }

    public void changePassword(String oldPassword, String password) {
        params = new TreeMap<>();
        params.put("oldpassword", oldPassword);
        params.put("password", password);
        // The confirmation field repassword receives the same value as password, so the two always
        // match in the request.
        params.put("repassword", password);
        // The subscription returned by execute() is not kept or returned.
        execute();
    }

}
