package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

import okhttp3.ResponseBody;

/**
 * Sends a request with no parameters. getModelClass returns null for this String-typed presenter.
 */
public class SimpleRequestPresenter2 extends AppModelPresenter<String> {
    public SimpleRequestPresenter2(BaseActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<String> getModelClass() {
        return null;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return ApiService.requestSimple();
    }

    /**
     * Hands the value from execute() back to the caller.
     */
    public b_2 load() {
        return execute();
    }
}
