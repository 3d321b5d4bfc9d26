/*
 * Loads the express delivery configuration as an ExpressConfigEntity from a parameterless
 * ApiService.getExpressConfig call. No request state is kept, so requestExpressConfig just runs
 * the inherited execute() and passes its AsyncSubscription back, giving the caller a handle to the
 * request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ExpressConfigEntity;

import okhttp3.ResponseBody;

public class ExpressConfigPresenter extends AppModelPresenter<ExpressConfigEntity> {
    public ExpressConfigPresenter(BaseActivity context, ResultCallback callback, LoadingListener loadingListener) {
        super(context, callback, loadingListener);
    }

    @Override
    protected Class<ExpressConfigEntity> getModelClass() {
        return ExpressConfigEntity.class;
    }

    @Override
    protected io.reactivex.rxjava3.core.Observable<ResponseBody> createSourceObservable() {
        return ApiService.getExpressConfig();
    }

    public io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription requestExpressConfig() {
        return execute();
    }

}
