/*
 * Looks up a KSUserEntity from a code. loadKSUser wraps the code in a one-key JSON object, stores
 * it as the JSON body and calls execute(). createSourceObservable posts that body to
 * apiService.getKSUser.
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

public class KSUserPresenter3 extends AppModelPresenter<KSUserEntity> {
    private RequestBody body;

    public KSUserPresenter3(BaseActivity baseActivity,
                            ResultCallback resultCallback, LoadingListener loadingListener) {
        super(baseActivity, resultCallback, loadingListener);
    }

    @Override
    protected Class<KSUserEntity> getModelClass() {
        return KSUserEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getKSUser(body);
    }

    public void loadKSUser(String code) {
        JSONObject jsonObject = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null code sends the body {}. The
            // catch only prints the trace, and the request is still sent.
            jsonObject.put("code", code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        execute();
    }
}
