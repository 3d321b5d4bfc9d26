/*
 * Submits a proxy order. submitProxyOrder serializes the request entity to JSON, stores it in the
 * body field and calls execute(). createSourceObservable posts that body through
 * apiService.submitProxyOrder, and the reply is parsed as ProxyOrderEntity.Submit.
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

public class ProxyOrderSubmitPresenter extends AppModelPresenter<ProxyOrderEntity.Submit> {

    private RequestBody body;

    public ProxyOrderSubmitPresenter(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<ProxyOrderEntity.Submit> getModelClass() {
        return ProxyOrderEntity.Submit.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.submitProxyOrder(body);
    }

    public void submitProxyOrder(ProxyOrderRequestEntity requestEntity) {
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // body is replaced on each call, so it always holds the latest order.
        body = RequestBody.create(MediaType.parse("application/json"), gson.toJson(requestEntity));
        execute();
    }

}
