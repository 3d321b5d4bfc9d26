/*
 * Sends an access token to ApiService.getKSUser and expects a KSUserEntity back. submitAccessToken
 * wraps the token in an org.json object, stores the encoded JSON body in a field and then calls
 * execute(). createSourceObservable reads that field, so it must be assigned before execute().
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.lorlavik.module.upload.entity.KSUserEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class KSUserPresenter extends AppModelPresenter<KSUserEntity> {

    private RequestBody body;

    public KSUserPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<KSUserEntity> getModelClass() {
        return KSUserEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getKSUser(body);
    }

    public void submitAccessToken(String accessToken){

        JSONObject params = new JSONObject();
        // If put throws, the error is only printed, and the body is still built from whatever the
        // object holds, which would then be {}.
        try {
            params.put("accessToken", accessToken);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), params.toString());

        execute();
    }
}
