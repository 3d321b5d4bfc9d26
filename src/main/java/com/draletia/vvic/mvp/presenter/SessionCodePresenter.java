/*
 * Sends group-buy share text to the server for conversion. requestSession wraps the text in a JSON
 * body, stores it in a field and calls the inherited execute(), returning its subscription.
 * createSourceObservable passes that body to ApiService.requestSessionCode.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 拼团分享文字转码
 */
public class SessionCodePresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public SessionCodePresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<String> getModelClass() {
        // Returns null instead of an entity class, so no result type is named.
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.requestSessionCode(body);
    }


    /**
     * 拼团分享文字转码
     * @param sessionCode 拼团分享文字
     */
    public AsyncSubscription requestSession(String sessionCode) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sessionCode", sessionCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is built after the try block, so it is sent even if the put failed. A null
        // sessionCode is left out of the object.
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());

        return execute();
    }
}
