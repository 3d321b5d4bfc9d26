/*
 * Sends an access token and user id through apiService.postUserToken, with a String model and no
 * model class. requestUserToken builds the JSON body, stores it in requestBody and calls
 * execute(), and createSourceObservable passes the stored body.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTokenPresenter extends AppModelPresenter<String> {
    private RequestBody requestBody;

    public UserTokenPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener listener) {
        super(activity, resultCallback, listener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return apiService.postUserToken(requestBody);
    }

    public void requestUserToken(String accessToken, String userId) {
        JSONObject object = new JSONObject();
        try {
            object.put("accessToken", accessToken);
            // Both values go out as JSON strings, and a null one drops its key. A failed put is
            // only printed, and the request is still sent.
            object.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(MediaType.parse("application/json"), object.toString());
        execute();
    }
}
