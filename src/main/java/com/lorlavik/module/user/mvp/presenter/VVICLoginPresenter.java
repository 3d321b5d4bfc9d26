/*
 * Logs in with an access token and parses the reply into VVICLoginEntity. Unlike the other
 * presenters, the token goes as a JSON body rather than form fields. loginByAccessToken builds and
 * stores the body, then returns the subscription from execute.
 */
package com.lorlavik.module.user.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.user.entity.VVICLoginEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class VVICLoginPresenter extends BasePresenter<VVICLoginEntity> {
    /**
     * Holds the body built by the latest loginByAccessToken call, for createSourceObservable to
     * send.
     */
    private RequestBody requestBody;

    public VVICLoginPresenter(BaseActivity activity, ResultCallback<VVICLoginEntity> callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<VVICLoginEntity> getModelClass() {
        return VVICLoginEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.loginByAccessToken(requestBody);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription loginByAccessToken(String accessToken) {
        JSONObject object = new JSONObject();
        try {
            object.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For example, the token "t1" yields the body {"accessToken":"t1"} with content type
        // application/json.
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        return execute();
    }
}
