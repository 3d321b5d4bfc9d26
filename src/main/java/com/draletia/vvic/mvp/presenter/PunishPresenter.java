/*
 * Sends a punishment request. requestPunish wraps the given id in a JSON object, stores it as the
 * body field, calls execute() and returns its subscription. createSourceObservable posts the body
 * through apiService.requestPunish. getModelClass returns null, not a class, for the String model
 * type.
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

public class PunishPresenter extends AppModelPresenter<String> {

    private RequestBody body;

    public PunishPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.requestPunish(body);
    }

    /**
     * 请求数据
     */
    public AsyncSubscription requestPunish(String complainId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument is named complainId but is sent under the key punishId.
            jsonObject.put("punishId", complainId);
        } catch (JSONException e) {
            // A JSONException is only printed, and the request then goes out with whatever the
            // object holds.
            e.printStackTrace();
        }
        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }

}
