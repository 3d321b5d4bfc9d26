/*
 * Posts a click for one broadcast id and parses the reply into a BroadcastClickResultEntity.
 * clickBroadcast builds a JSON body, stores it in requestBody and then calls the inherited
 * execute(). createSourceObservable passes that stored body to ApiService.clickBroadcast, so the
 * field has to be set before execute() runs.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.BroadcastClickResultEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * @Des     : 获取广播点击结果
 */
public class BroadcastClickPresenter extends AppModelPresenter<BroadcastClickResultEntity> {

    /**
     * Each clickBroadcast call overwrites this field, and createSourceObservable reads the latest
     * value.
     */
    private RequestBody requestBody;

    public BroadcastClickPresenter(BaseActivity baseActivity, ResultCallback resultCallback, LoadingListener dialogCallBack) {
        super(baseActivity, resultCallback, dialogCallBack);
    }

    @Override
    protected Class<BroadcastClickResultEntity> getModelClass() {
        return BroadcastClickResultEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.clickBroadcast(requestBody);
    }

    public AsyncSubscription clickBroadcast(String broadcastId) {
        JSONObject params = new JSONObject();
        try {
            // A null broadcastId makes org.json drop the key, so the body becomes "{}".
            params.put("broadcastId", broadcastId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        requestBody = RequestBody.create(params.toString(), MediaType.parse("application/json"));
        // The subscription from execute() is handed back to the caller.
        return execute();
    }
}
