/*
 * Fetches one client's details by posting JSON: queryClientDetail builds the object with fastjson
 * and wraps it as an application/json RequestBody in body, and createSourceObservable sends that
 * body via ApiService.getClientDetailInfo, typing the reply as ClientDetailInfoEntity.
 */
package com.draletia.vvic.mvp.presenter;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ClientDetailInfoEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

public class ClientDetailPresenter extends AppModelPresenter<ClientDetailInfoEntity> {

    /**
     * Set by queryClientDetail just before execute(), since createSourceObservable reads it.
     */
    private RequestBody body;

    public ClientDetailPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<ClientDetailInfoEntity> getModelClass() {
        return ClientDetailInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getClientDetailInfo(body);
    }

    public AsyncSubscription queryClientDetail(String id, String userId) {
        JSONObject jsonObject = new JSONObject();
        // Each id is added only when non-empty, so id "12" with an empty userId posts {"id":"12"},
        // and two empty values post an empty object {}.
        if (!TextUtils.isEmpty(id)) {
            jsonObject.put("id", id);
        }
        if (!TextUtils.isEmpty(userId)) {
            jsonObject.put("userId", userId);
        }
        body = RequestBody.create(jsonObject.toJSONString(), MediaType.parse("application/json"));
        return execute();
    }
}
