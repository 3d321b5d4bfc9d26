/*
 * Fetches return details as a ReturnDetailEntity by posting a JSON string built by the caller.
 * requestReturnDetail wraps the string, unchanged, in a body field and calls execute().
 * createSourceObservable then sends that body through ApiService.getReturnDetail.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ReturnDetailEntity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ReturnDetailPresenter2 extends AppModelPresenter<ReturnDetailEntity> {
    private RequestBody body;

    public ReturnDetailPresenter2(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ReturnDetailEntity> getModelClass() {
        return ReturnDetailEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getReturnDetail(body);
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestReturnDetail(String json) {
        // The string is not parsed or checked here. Whatever text the caller passes becomes the
        // body, labelled as application/json.
        body = RequestBody.create(json, MediaType.parse("application/json"));
        return execute();
    }
}
