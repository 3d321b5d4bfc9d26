/*
 * Fetches model data with a parameterless apiService.getModel() call; loadModel runs the inherited
 * execute() and passes its AsyncSubscription back to the caller.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ModelEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.AsyncSubscription;

/**
 * Keeps no fields of its own, so every load builds the same request.
 */
public class ModelPresenter extends AppModelPresenter<ModelEntity> {

    public ModelPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    /**
     * Names ModelEntity as the model type for the response.
     */
    @Override
    protected Class<ModelEntity> getModelClass() {
        return ModelEntity.class;
    }

    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return apiService.getModel();
    }

    /**
     * Returns the AsyncSubscription from execute() to the caller instead of discarding it.
     */
    public AsyncSubscription loadModel() {
        return execute();
    }
}
