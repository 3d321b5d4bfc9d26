/*
 * Issues a parameterless ApiService.plainRequest call and expects a String result, with no model
 * class supplied. requestPlain only runs the inherited execute() and ignores its return value.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import okhttp3.ResponseBody;

public class PlainRequestPresenter extends AppModelPresenter<String> {
    public PlainRequestPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.plainRequest();
    }

    public void requestPlain() {
        execute();
    }
}
