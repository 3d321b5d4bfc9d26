/*
 * Loads try-out info with no parameters. loadTryOutInfo returns the subscription from execute(),
 * createSourceObservable calls apiService.getTryOutInfo(), and results parse as TryOutInfoEntity.
 */
package com.draletia.vvic.mvp.presenter;

import com.trello.rxlifecycle4.components.support.RxAppCompatActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.TryOutInfoEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class TryOutInfoPresenter extends AppModelPresenter<TryOutInfoEntity> {


    /**
     * The constructor takes an RxAppCompatActivity, not a BaseActivity, so callers pass that
     * activity type.
     */
    public TryOutInfoPresenter(RxAppCompatActivity activity, ResultCallback callback, LoadingListener loadingListener) {
        super(activity, callback, loadingListener);
    }

    @Override
    protected Class<TryOutInfoEntity> getModelClass() {
        return TryOutInfoEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getTryOutInfo();
    }

    public AsyncSubscription loadTryOutInfo() {
        // No request state exists, so every call sends the same request.
        return execute();
    }

}
