/*
 * Creates a proxy order from a request entity and maps the reply to ProxyOrderEntity.
 * createProxyOrder serializes the whole entity with Gson into an application/json body, stores it
 * and calls execute(). createSourceObservable posts that body through ApiService.createProxyOrder.
 */
package com.draletia.vvic.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ProxyOrderEntity;
import com.draletia.vvic.entity.req.ProxyOrderRequestEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * @describe 代发下单
 */
public class ProxyOrderPresenter extends AppModelPresenter<ProxyOrderEntity> {
    private RequestBody body;

    public ProxyOrderPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ProxyOrderEntity> getModelClass() {
        return ProxyOrderEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.createProxyOrder(body);
    }

    public void createProxyOrder(ProxyOrderRequestEntity requestEntity) {
        // HTML escaping is off, so characters such as <, > and & are written as they are rather
        // than as Unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(requestEntity));
        execute();
    }
}
