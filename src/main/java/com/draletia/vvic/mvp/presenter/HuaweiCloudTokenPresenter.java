/*
 * Requests a cloud token of a given type from ApiService.getHuaweiCloudToken and parses the reply
 * as HuaweiCloudTokenEntity. requestHuaweiToken builds a one-key JSON body, stores it in the body
 * field, calls execute() and returns the AsyncSubscription that execute() yields.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.HuaweiCloudTokenEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaweiCloudTokenPresenter extends AppModelPresenter<HuaweiCloudTokenEntity> {

    /**
     * Overwritten on each request; createSourceObservable reads whatever the last call stored.
     */
    private RequestBody body;

    public HuaweiCloudTokenPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<HuaweiCloudTokenEntity> getModelClass() {
        return HuaweiCloudTokenEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getHuaweiCloudToken(body);
    }

    public AsyncSubscription requestHuaweiToken(String type) {
        JSONObject jsonObject = new JSONObject();
        try {
            // Stored as a JSON string, so a type of "a" gives {"type":"a"}.
            jsonObject.put("type", type);
        } catch (JSONException e) {
            // If the put fails, the stack trace is printed and the request still goes out with the
            // body as built so far.
            e.printStackTrace();
        }

        body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        return execute();
    }
}
