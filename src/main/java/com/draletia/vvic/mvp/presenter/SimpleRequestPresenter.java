/*
 * Sends a parameterless request to ApiService.sendSimpleRequest through the inherited execute().
 * getModelClass returns null, so no result type is named for the reply.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 发送无参数的简单请求, 不解析返回数据
 */
public class SimpleRequestPresenter extends AppModelPresenter<String> {

    public SimpleRequestPresenter(BaseActivity activity, ResultCallback callback, LoadingListener listener) {
        super(activity, callback, listener );
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.sendSimpleRequest();
    }

    public void fetchData(){

        // No field is set first, so every call sends exactly the same request.
        execute();
    }
}
