/*
 * Sends an access token as JSON to ApiService.getKsUser and parses the reply as KSUserEntity.
 * loadKsUser writes the body field and then calls execute(), and createSourceObservable sends the
 * body from the latest call.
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

public class KSUserPresenter2 extends AppModelPresenter<KSUserEntity> {
    private RequestBody body;

    public KSUserPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<KSUserEntity> getModelClass() {
        return KSUserEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getKsUser(body);
    }

    public void loadKsUser(String accessToken) {
        JSONObject object = new JSONObject();
        try {
            // Produces {"accessToken":"<token>"}. Because org.json removes a key whose value is
            // null, a null accessToken leaves the body as {}.
            object.put("accessToken", accessToken);
        } catch (JSONException e) {
            // A failed put only prints the trace, and the request is still sent with the object as
            // built.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
