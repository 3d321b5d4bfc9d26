/*
 * Posts a caller-built JSON string: submitJson wraps it as an application/json RequestBody in
 * body, and createSourceObservable sends that body through ApiService.submitJson, with a String
 * result type.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;

public class StringBodyPresenter extends AppModelPresenter<String> {
    private RequestBody body;

    public StringBodyPresenter(BaseActivity context, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(context, resultCallback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.submitJson(body);
    }

    public void submitJson(String json) {
        // The string is used as given, with no parsing here, so malformed JSON is passed on
        // unchanged.
        body = RequestBody.create(MediaType.parse("application/json"), json);
        execute();
    }
}
