/*
 * Fetches delivery level data through ApiService.getDeliveryLevel with no parameters and types the
 * result as DeliveryLevelEntity; loadDeliveryLevel only starts the inherited execute(), so calls
 * carry no per-request state.
 */
package com.draletia.vvic.mvp.presenter;

import com.lorlavik.lib.base.base.BaseActivity;
import com.lorlavik.lib.common.network.LoadingListener;
import com.lorlavik.lib.common.network.ResultCallback;
import com.draletia.vvic.entity.DeliveryLevelEntity;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.ResponseBody;

/**
 * Description: 快递等级Presenter
 */

public class DeliveryLevelPresenter extends AppModelPresenter<DeliveryLevelEntity> {
    public DeliveryLevelPresenter(BaseActivity mContext, ResultCallback mResultCallback, LoadingListener mLoadingListener) {
        super(mContext, mResultCallback, mLoadingListener);
    }

    @Override
    protected Class<DeliveryLevelEntity> getModelClass() {
        return DeliveryLevelEntity.class;
    }

    /**
     * Takes no input, so each execute() issues the same request.
     */
    @Override
    protected Observable<ResponseBody> createSourceObservable() {
        return ApiService.getDeliveryLevel();
    }

    /**
     * 执行任务
     */
    public void loadDeliveryLevel() {
        execute();
    }
}
