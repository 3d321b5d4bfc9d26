package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.ModelEntity;

import okhttp3.ResponseBody;

import io.reactivex.rxjava3.core.i0_2;
import io.reactivex.rxjava3.internal.subscriptions.b_2;

/**
 * Loads ModelEntity from an endpoint that takes no parameters.
 */
public class ModelPresenter extends AppModelPresenter<ModelEntity> {

    public ModelPresenter(BaseActivity activity, ResultCallback resultCallback, LoadingListener loadingListener) {
        super(activity, resultCallback, loadingListener);
    }

    @Override
    protected Class<ModelEntity> getModelClass() {
        return ModelEntity.class;
    }

    @Override
    protected i0_2<ResponseBody> createSourceObservable() {
        return apiService.getModel();
    }

    /**
     * Returns the b_2 from execute() to the caller instead of discarding it.
     */
    public b_2 loadModel() {
        return execute();
    }
}
