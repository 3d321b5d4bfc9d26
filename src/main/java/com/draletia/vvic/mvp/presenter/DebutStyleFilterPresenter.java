/*
 * Fetches the debut-style filter options with no request parameters. The presenter names
 * DebutStyleFilterEntity as its model and ApiService.getDebutStyleFilter as its source, and
 * loadDebutStyleFilter starts the request.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DebutStyleFilterEntity;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

import okhttp3.ResponseBody;

public class DebutStyleFilterPresenter extends AppModelPresenter<DebutStyleFilterEntity> {

    public DebutStyleFilterPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<DebutStyleFilterEntity> getModelClass() {
        return DebutStyleFilterEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getDebutStyleFilter();
    }

    /**
     * Hands back the AsyncSubscription returned by execute(), so the caller keeps a handle to the
     * request.
     */
    public AsyncSubscription loadDebutStyleFilter(){

        return execute();
    }

}
