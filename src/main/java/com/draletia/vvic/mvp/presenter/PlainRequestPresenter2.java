/*
 * Fires a request that takes no parameters and supplies no model class. requestPlain calls
 * execute() directly, since createSourceObservable needs no stored state, and does not keep the
 * returned value.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * 简单请求类，不需要传参,不关注返回信息。
 */
public class PlainRequestPresenter2 extends AppModelPresenter<Object> {
    public PlainRequestPresenter2(BaseActivity context, ResultCallback listener, LoadingListener loadingListener) {
        super(context, listener, loadingListener);
    }

    @Override
    protected Class<Object> getModelClass() {
        return null;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.plainRequest();
    }

    /**
     * Safe to call repeatedly, because no field carries state from one call to the next.
     */
    public void requestPlain() {
        execute();
    }


}
