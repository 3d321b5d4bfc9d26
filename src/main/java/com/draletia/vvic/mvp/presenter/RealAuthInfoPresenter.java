/*
 * Requests RealAuthInfoEntity data for one user id. loadRealAuthInfo wraps the id in an org.json
 * object, stores the JSON-typed body in a field and then calls execute(). createSourceObservable
 * hands that field to ApiService.getRealAuthInfo, so the assignment must come first.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.RealAuthInfoEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RealAuthInfoPresenter extends AppModelPresenter<RealAuthInfoEntity> {

    private RequestBody body;

    public RealAuthInfoPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<RealAuthInfoEntity> getModelClass() {
        return RealAuthInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getRealAuthInfo(body);
    }

    public void loadRealAuthInfo(int userId){

        JSONObject params = new JSONObject();
        try {
            // userId goes in as a JSON number, not a string, so 42 is sent as "userId":42. A
            // thrown JSONException is only printed, and the body falls back to {}.
            params.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), params.toString());

        execute();
    }
}
